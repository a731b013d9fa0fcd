package ru.gardetra.sbis.consent;

public final class R {
  private R() {
  }

  public static final class id {
    public static int agree_button=0x7f0a006d;

    public static int arrow_icon=0x7f0a008f;

    public static int auth_consent_sbis_toolbar=0x7f0a0129;

    public static int auth_guideline_left=0x7f0a0132;

    public static int auth_guideline_right=0x7f0a0133;

    public static int consent_agree_button=0x7f0a05ff;

    public static int consent_desc=0x7f0a0600;

    public static int consent_fields=0x7f0a0601;

    public static int consent_first_term=0x7f0a0602;

    public static int consent_second_term=0x7f0a0603;

    public static int consent_third_button=0x7f0a0604;

    public static int consent_title=0x7f0a0605;

    public static int disagree_button=0x7f0a0754;

    public static int disclaimer=0x7f0a0755;

    public static int divider_first=0x7f0a0768;

    public static int divider_fourth=0x7f0a0769;

    public static int divider_second=0x7f0a076a;

    public static int divider_third=0x7f0a076b;

    public static int first_term=0x7f0a0876;

    public static int second_term=0x7f0a1042;

    public static int third_term=0x7f0a127c;

    private id() {
    }
  }

  public static final class layout {
    public static int consent_fields=0x7f0d019f;

    public static int consent_fragment=0x7f0d01a0;

    public static int consent_fragment_v2=0x7f0d01a1;

    public static int consent_term_item_layout=0x7f0d01a2;

    private layout() {
    }
  }

  public static final class string {
    public static int consent_label_text=0x7f130554;

    public static int consent_label_text_short=0x7f130555;

    public static int consent_privacy_policy_title=0x7f130556;

    public static int consent_processing_privacy_policy_title=0x7f130557;

    public static int consent_title=0x7f130558;

    private string() {
    }
  }
}
