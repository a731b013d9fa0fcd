package ru.gardetra.sbis.complain_service;

public final class R {
  private R() {}

  public static final class string {
    public static int complain_service_dialog_negative = 2131952975;

    public static int complain_service_dialog_positive = 2131952976;

    public static int complain_service_report_hint_text = 2131952977;

    public static int complain_service_report_message_text = 2131952978;

    private string() {}
  }
}
