package ru.gardetra.sbis.notification_settings;

public final class R {
  private R() {}

  public static final class attr {
    public static int notificationPreferenceTheme = 2130971295;
    public static int notificationSettingsActivityTheme = 2130971296;

    private attr() {}
  }
  public static final class dimen {
    public static int notification_settings_dialog_width_options = 2131167190;
    public static int notification_settings_item_padding = 2131167191;
    public static int notification_settings_notify_interval_time_picker_width = 2131167192;
    public static int notification_settings_notify_interval_vertical_margin = 2131167193;
    public static int notification_settings_reminder_dialog_height = 2131167194;
    public static int notification_settings_reminder_dialog_width = 2131167195;
    public static int notification_settings_time_interval_selector_height = 2131167196;
    public static int notification_settings_time_picker_from_to_hours_picker_height = 2131167197;
    public static int notification_settings_time_picker_horizontal_padding = 2131167198;
    public static int notification_settings_time_picker_vertical_padding = 2131167199;
    public static int notification_settings_type_item_min_height = 2131167200;

    private dimen() {}
  }
  public static final class drawable {
    public static int notification_settings_ic_sound = 2131231812;
    public static int notification_settings_ic_vibration = 2131231813;
    public static int notification_settings_notify_interval_selected_marker = 2131231814;
    public static int notification_settings_picker_bottom_selector_gradient = 2131231815;
    public static int notification_settings_picker_time_select_bkg = 2131231816;
    public static int notification_settings_picker_top_selector_gradient = 2131231817;

    private drawable() {}
  }
  public static final class id {
    public static int bottom_gradient = 2131362373;
    public static int content_layout = 2131363344;
    public static int create_reminder_container = 2131363378;
    public static int create_reminder_selector_container = 2131363379;
    public static int days_to_notify_anchor = 2131363456;
    public static int end_hours_picker = 2131363856;
    public static int end_minute_picker = 2131363857;
    public static int end_time_prefix = 2131363859;
    public static int end_time_space = 2131363860;
    public static int header_view = 2131364111;
    public static int hours_picker = 2131364124;
    public static int list_view = 2131364227;
    public static int notification_reminder_checkbox = 2131364738;
    public static int notification_settings_create_reminder_header_id = 2131364739;
    public static int notification_settings_host_container = 2131364740;
    public static int notification_settings_subtype_selection_recycler_view = 2131364741;
    public static int notify_interval_container = 2131364742;
    public static int notify_interval_gradient = 2131364743;
    public static int notify_interval_selection_center_guideline = 2131364744;
    public static int notify_interval_selector = 2131364745;
    public static int notify_interval_separator = 2131364746;
    public static int notify_interval_variant_list = 2131364747;
    public static int period_picker_left_oval = 2131364931;
    public static int period_picker_right_oval = 2131364932;
    public static int period_picker_single_oval = 2131364934;
    public static int reminder_gradient = 2131365449;
    public static int reminder_selector = 2131365450;
    public static int selection_fragment_container = 2131366000;
    public static int selection_marker = 2131366008;
    public static int selector_container = 2131366042;
    public static int settings_reminder = 2131366050;
    public static int settings_screen_arrow = 2131366051;
    public static int settings_subtitle = 2131366063;
    public static int settings_title = 2131366068;
    public static int start_hours_picker = 2131366369;
    public static int start_minutes_picker = 2131366370;
    public static int start_time_days_value_picker = 2131366371;
    public static int start_time_hours_value_picker = 2131366372;
    public static int start_time_minutes_value_picker = 2131366373;
    public static int start_time_prefix = 2131366374;
    public static int start_time_space = 2131366375;
    public static int start_time_units_picker = 2131366376;
    public static int start_time_values_container = 2131366377;
    public static int stub_view = 2131366390;
    public static int subtype_checkbox = 2131366397;
    public static int switch_view = 2131366420;
    public static int text_value = 2131366501;
    public static int time_to_notify_anchor = 2131366535;
    public static int toolbar = 2131366545;
    public static int toolbar_switch_view = 2131366594;
    public static int top_gradient = 2131366607;

    private id() {}
  }
  public static final class layout {
    public static int notification_settings_category_divider_zero_height = 2131559229;
    public static int notification_settings_create_reminder_content = 2131559230;
    public static int notification_settings_create_reminder_selector = 2131559231;
    public static int notification_settings_fragment = 2131559232;
    public static int notification_settings_fragment_channel_host = 2131559233;
    public static int notification_settings_fragment_host = 2131559234;
    public static int notification_settings_fragment_main = 2131559235;
    public static int notification_settings_item_create_reminder = 2131559236;
    public static int notification_settings_item_days = 2131559237;
    public static int notification_settings_item_header = 2131559238;
    public static int notification_settings_item_notify_interval = 2131559239;
    public static int notification_settings_item_reminder = 2131559240;
    public static int notification_settings_item_separator = 2131559241;
    public static int notification_settings_item_simple_toggle = 2131559242;
    public static int notification_settings_item_text = 2131559243;
    public static int notification_settings_item_time = 2131559244;
    public static int notification_settings_item_toggle = 2131559245;
    public static int notification_settings_item_type_toggle = 2131559246;
    public static int notification_settings_item_with_nested = 2131559247;
    public static int notification_settings_notify_interval_content = 2131559248;
    public static int notification_settings_notify_interval_selector = 2131559249;
    public static int notification_settings_notify_interval_variant_item = 2131559250;
    public static int notification_settings_selector_gradient = 2131559251;
    public static int notification_settings_subtype_selection_container = 2131559252;
    public static int notification_settings_subtype_selection_content = 2131559253;
    public static int notification_settings_subtype_selection_item = 2131559254;
    public static int notification_settings_time_selection_content_layout = 2131559255;

    private layout() {}
  }
  public static final class string {
    public static int notification_settings_add_reminder = 2131954963;
    public static int notification_settings_day_action_title = 2131954964;
    public static int notification_settings_demo_mode_stub_title = 2131954965;
    public static int notification_settings_edit_channel_title = 2131954966;
    public static int notification_settings_empty_details = 2131954967;
    public static int notification_settings_empty_title = 2131954968;
    public static int notification_settings_enable_action_title = 2131954969;
    public static int notification_settings_enable_state_off = 2131954970;
    public static int notification_settings_enable_state_on = 2131954971;
    public static int notification_settings_event_type_header = 2131954972;
    public static int notification_settings_group_action_title = 2131954973;
    public static int notification_settings_notification_sound_title = 2131954974;
    public static int notification_settings_notification_vibration_title = 2131954975;
    public static int notification_settings_notify_interval_end_prefix = 2131954976;
    public static int notification_settings_notify_interval_start_prefix = 2131954977;
    public static int notification_settings_notify_interval_title = 2131954978;
    public static int notification_settings_reminder_dialog_title = 2131954979;
    public static int notification_settings_reminder_interval_days = 2131954980;
    public static int notification_settings_reminder_interval_error_message = 2131954981;
    public static int notification_settings_reminder_interval_hours = 2131954982;
    public static int notification_settings_reminder_interval_minutes = 2131954983;
    public static int notification_settings_reminder_unit_days = 2131954984;
    public static int notification_settings_reminder_unit_hours = 2131954985;
    public static int notification_settings_reminder_unit_minutes = 2131954986;
    public static int notification_settings_stable_push_title = 2131954987;
    public static int notification_settings_time_action_title = 2131954988;
    public static int notification_settings_time_any_days = 2131954989;
    public static int notification_settings_time_anytime_dialog_button_text = 2131954990;
    public static int notification_settings_time_label_anytime = 2131954991;
    public static int notification_settings_time_label_pattern = 2131954992;
    public static int notification_settings_time_weekend_days = 2131954993;
    public static int notification_settings_time_work_days = 2131954994;
    public static int notification_settings_title = 2131954995;

    private string() {}
  }
  public static final class style {
    public static int NotificationPreferenceTheme = 2132018187;
    public static int NotificationSettingsActivityTheme = 2132018188;
    public static int NotificationSettingsPeriodPickerTheme = 2132018189;
    public static int notification_settings_base_preference_style = 2132019905;
    public static int notification_settings_details_text_appearance = 2132019906;
    public static int notification_settings_item_container_style = 2132019907;
    public static int notification_settings_item_subtitle_style = 2132019908;
    public static int notification_settings_item_title_style = 2132019909;
    public static int notification_settings_reminder_container_header = 2132019910;
    public static int notification_settings_reminder_container_header_title_style = 2132019911;
    public static int notification_settings_reminder_sbis_container = 2132019912;
    public static int notification_settings_time_interval_prefix = 2132019913;
    public static int notification_settings_type_preference_style = 2132019914;

    private style() {}
  }
  public static final class xml {
    public static int notification_settings_channel_preferences = 2132148229;

    private xml() {}
  }
}
