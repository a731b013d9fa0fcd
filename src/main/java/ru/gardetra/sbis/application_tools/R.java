package ru.gardetra.sbis.application_tools;

public final class R {
  private R() {}

  public static final class bool {
    public static int leak_canary_watcher_auto_install=2131034125;

    private bool() {}
  }

  public static final class dimen {
    public static int application_tools_debug_font_check_item_padding=2131165272;

    public static int application_tools_debug_info_item_data_size=2131165273;

    public static int application_tools_debug_info_item_padding_bottom=2131165274;

    public static int application_tools_debug_info_item_padding_left=2131165275;

    public static int application_tools_debug_info_item_padding_right=2131165276;

    public static int application_tools_debug_info_item_padding_top=2131165277;

    public static int application_tools_debug_info_item_title_margin_bottom=2131165278;

    public static int application_tools_debug_info_item_title_size=2131165279;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_push_notification_bird=2131231595;

    public static int settings_debug_info_divider=2131232040;

    private drawable() {}
  }

  public static final class id {
    public static int activity_main=2131361885;

    public static int app_info_attr=2131361925;

    public static int app_info_details=2131361926;

    public static int app_info_val=2131361927;

    public static int base_log_bugs_info_fragment=2131362309;

    public static int clear_btn=2131362877;

    public static int container_frame=2131363338;

    public static int crash_location=2131363374;

    public static int crash_reason=2131363375;

    public static int crashes_btn=2131363376;

    public static int debug_info_data=2131363457;

    public static int debug_info_list=2131363458;

    public static int debug_info_title=2131363460;

    public static int device_android_version=2131363657;

    public static int device_brand=2131363658;

    public static int device_name=2131363659;

    public static int list=2131364216;

    public static int logs_btn=2131364274;

    public static int sbisToolbar=2131365896;

    public static int stacktrace=2131366361;

    public static int subtitle=2131366396;

    public static int title=2131366539;

    private id() {}
  }

  public static final class layout {
    public static int application_tools_activity_log_and_crashes_info_settings=2131558436;

    public static int application_tools_app_info_row=2131558437;

    public static int application_tools_base_log_and_crashes_info_fragment=2131558438;

    public static int application_tools_crash_description_fragment=2131558439;

    public static int application_tools_debug_info_list_item=2131558440;

    public static int application_tools_debug_info_settings_fragment=2131558441;

    public static int application_tools_device_info=2131558442;

    public static int application_tools_settings_font_check_fragment=2131558443;

    public static int application_tools_settings_font_check_list_item=2131558444;

    private layout() {}
  }

  public static final class string {
    public static int application_tools_build_config=2131951661;

    public static int application_tools_clear_all=2131951662;

    public static int application_tools_clear_crashes=2131951663;

    public static int application_tools_clear_logs=2131951664;

    public static int application_tools_crash_info_about_app=2131951665;

    public static int application_tools_crash_info_about_phone=2131951666;

    public static int application_tools_crash_info_android_api_version=2131951667;

    public static int application_tools_crash_info_app_version=2131951668;

    public static int application_tools_crash_info_brand=2131951669;

    public static int application_tools_crash_info_phone_name=2131951670;

    public static int application_tools_crash_info_share=2131951671;

    public static int application_tools_crash_info_share_dialog_message=2131951672;

    public static int application_tools_crash_info_stack_trace=2131951673;

    public static int application_tools_crash_info_title=2131951674;

    public static int application_tools_crashes_direction_name=2131951675;

    public static int application_tools_crashes_list_title=2131951676;

    public static int application_tools_crashes_not_exist=2131951677;

    public static int application_tools_debug_font_check_title=2131951678;

    public static int application_tools_device_information=2131951679;

    public static int application_tools_font_check_main_text=2131951680;

    public static int application_tools_font_check_sizeBody1=2131951681;

    public static int application_tools_font_check_sizeBody2=2131951682;

    public static int application_tools_font_check_sizeCaption1=2131951683;

    public static int application_tools_font_check_sizeDisplay0=2131951684;

    public static int application_tools_font_check_sizeDisplay1=2131951685;

    public static int application_tools_font_check_sizeTitle1=2131951686;

    public static int application_tools_font_check_sizeTitle2=2131951687;

    public static int application_tools_font_check_sizeTitle3=2131951688;

    public static int application_tools_logs_crashes_clear_button_title=2131951689;

    public static int application_tools_logs_crashes_clear_dialog_title=2131951690;

    public static int application_tools_logs_dump_sender_process_name=2131951691;

    public static int application_tools_logs_list_title=2131951692;

    public static int application_tools_logs_not_exist=2131951693;

    public static int application_tools_network_information=2131951694;

    public static int application_tools_screen_information=2131951695;

    public static int application_tools_settings_log_crashes_title=2131951696;

    private string() {}
  }
}
