package ru.gardetra.sbis.settings_screen;

public final class R {
  private R() {}

  public static final class dimen {
    public static int settings_screen_container_dialog_width = 2131167639;

    private dimen() {}
  }

  public static final class id {
    public static int settings_app_version_item_container = 2131366048;

    public static int settings_screen_installation_date = 2131366057;

    public static int settings_screen_installation_date_title = 2131366058;

    public static int settings_screen_list = 2131366059;

    public static int settings_supported_links_hosts = 2131366064;

    public static int settings_supported_links_list = 2131366065;

    public static int settings_supported_links_paths = 2131366066;

    public static int settings_supported_links_toolbar = 2131366067;

    private id() {}
  }

  public static final class layout {
    public static int settings_screen_app_version = 2131559507;

    public static int settings_screen_fragment_supported_links = 2131559510;

    public static int settings_screen_installation_date = 2131559512;

    public static int settings_screen_item_supported_links = 2131559513;

    private layout() {}
  }

  public static final class string {
    public static int auth_switch_account_label = 2131951985;

    public static int device_linking_error = 2131954105;

    public static int device_linking_success = 2131954106;

    public static int settings_application_version_key = 2131955526;

    public static int settings_application_version_title = 2131955527;

    public static int settings_clear_cache_summary = 2131955528;

    public static int settings_clear_cache_title = 2131955529;

    public static int settings_debug_font_check_key = 2131955530;

    public static int settings_debug_font_check_title = 2131955531;

    public static int settings_debug_key = 2131955532;

    public static int settings_debug_logging_title = 2131955533;

    public static int settings_debug_title = 2131955534;

    public static int settings_debug_update_version_key = 2131955535;

    public static int settings_debug_updating_title = 2131955536;

    public static int settings_disable_debug_mode_key = 2131955537;

    public static int settings_disable_debug_mode_summary = 2131955538;

    public static int settings_disable_debug_mode_title = 2131955539;

    public static int settings_e_sign_title = 2131955540;

    public static int settings_enable_history_recording_title = 2131955541;

    public static int settings_installation_date_title = 2131955542;

    public static int settings_log_crashes_key = 2131955543;

    public static int settings_notifications_category_title = 2131955544;

    public static int settings_privacy_policy_title = 2131955546;

    public static int settings_push_history_summary = 2131955547;

    public static int settings_screen_application_version_title = 2131955548;

    public static int settings_screen_debug_font_check_title = 2131955549;

    public static int settings_screen_debug_mode_already_enabled_message = 2131955550;

    public static int settings_screen_debug_mode_click_hint_format = 2131955551;

    public static int settings_screen_debug_mode_enabled_message = 2131955552;

    public static int settings_screen_list_tag = 2131955553;

    public static int settings_screen_log_in_by_qr_title = 2131955554;

    public static int settings_screen_log_out_confirmation = 2131955555;

    public static int settings_screen_log_out_title = 2131955556;

    public static int settings_screen_logout_message_negative = 2131955557;

    public static int settings_screen_logout_message_positive = 2131955558;

    public static int settings_security_key = 2131955559;

    public static int settings_security_title = 2131955560;

    public static int settings_show_history_key = 2131955561;

    public static int settings_show_history_title = 2131955562;

    public static int settings_stable_push_service_summary = 2131955563;

    public static int settings_supported_links = 2131955564;

    public static int settings_switch_user_account_key = 2131955565;

    private string() {}
  }
}
