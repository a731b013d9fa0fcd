package ru.gardetra.sbis.auth_request_code;

public final class R {
  private R() {}

  public static final class dimen {
    public static int auth_request_code_recipient_input_margin_end = 2131165431;

    private dimen() {}
  }

  public static final class id {
    public static int auth_request_code_fields = 2131362104;

    public static int auth_request_code_guideline_left = 2131362105;

    public static int auth_request_code_guideline_right = 2131362106;

    public static int auth_request_code_input_container = 2131362107;

    public static int auth_request_code_phone = 2131362108;

    public static int auth_request_code_scrollable_content = 2131362109;

    public static int auth_request_code_social_media_panel = 2131362110;

    public static int auth_request_code_toolbar = 2131362111;

    public static int auth_request_code_type_label = 2131362112;

    public static int auth_request_code_unchangable = 2131362113;

    private id() {}
  }

  public static final class layout {
    public static int auth_request_code_fragment = 2131558525;

    public static int auth_request_code_layout_fields = 2131558526;

    private layout() {}
  }

  public static final class string {
    public static int auth_request_code_call = 2131951924;

    public static int auth_request_code_confirm = 2131951925;

    public static int auth_request_code_confirm_message = 2131951926;

    public static int auth_request_code_empty_login_list_text = 2131951927;

    public static int auth_request_code_get_again = 2131951928;

    public static int auth_request_code_get_code = 2131951929;

    public static int auth_request_code_hint = 2131951930;

    public static int auth_request_code_no_login_message = 2131951931;

    public static int auth_request_code_phone_busy = 2131951932;

    public static int auth_request_code_phone_hint = 2131951933;

    public static int auth_request_code_repeat = 2131951934;

    public static int auth_request_code_tag = 2131951935;

    public static int auth_request_code_timer_one_line = 2131951936;

    private string() {}
  }
}
