package ru.gardetra.sbis.design.additional_fields_views;

public final class R {
  private R() {
  }

  public static final class id {
    public static int design_additional_fields_expanded_button_title_text = 0x7f0a06b4;

    public static int design_additional_fields_expanded_title_arrow = 0x7f0a06b5;

    public static int design_additional_fields_item_container = 0x7f0a06b6;

    private id() {
    }
  }

  public static final class layout {
    public static int design_additional_fields_collapsed_title = 0x7f0d01b3;

    public static int design_additional_fields_item = 0x7f0d01b4;

    private layout() {
    }
  }

  public static final class string {
    public static int design_additional_fields_expanded_title = 0x7f1305a0;

    private string() {
    }
  }
}
