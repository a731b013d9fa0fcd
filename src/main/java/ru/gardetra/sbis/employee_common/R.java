package ru.gardetra.sbis.employee_common;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int employeeCardTheme = 2130970080;

    private attr() {
    }
  }

  public static final class color {
    public static int employee_common_profile_elevation_color = 2131100106;

    private color() {
    }
  }

  public static final class dimen {
    public static int employee_common_about_view_radio_btn_padding_top = 2131166183;

    public static int employee_common_edit_field_min_height = 2131166184;

    public static int employee_common_photo_square_corner_radius = 2131166185;

    public static int employee_common_profile_data_item_vertical_margin = 2131166186;

    public static int employee_common_profile_elevation_size = 2131166187;

    public static int employee_common_profile_experience_space = 2131166188;

    public static int employee_common_profile_large_space = 2131166189;

    public static int employee_common_profile_separator_height = 2131166190;

    public static int employee_common_profile_tablet_photo_size = 2131166191;

    public static int employee_common_profile_toolbar_icon_translation_x = 2131166192;

    public static int employee_common_social_network_item_height = 2131166193;

    public static int employee_common_text_item_padding = 2131166194;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int employee_common_about_view_radio_indicator = 2131231276;

    public static int employee_common_about_view_radio_indicator_checked = 2131231277;

    public static int employee_common_about_view_radio_indicator_unchecked = 2131231278;

    public static int employee_common_edit_text_cursor_standart = 2131231279;

    public static int employee_common_profile_coworker = 2131231280;

    public static int employee_common_rounded_edit_text = 2131231281;

    private drawable() {
    }
  }

  public static final class id {
    public static int blocked_state_text = 2131362337;

    public static int employee_common_about_me_edit_gender_female_group = 2131363827;

    public static int employee_common_about_me_edit_gender_male_group = 2131363828;

    public static int employee_common_about_me_edit_gender_unknown_group = 2131363829;

    public static int employee_common_about_me_view_info_title = 2131363830;

    public static int employee_common_about_me_view_info_value = 2131363831;

    public static int employee_common_about_view_birthday_edit_value = 2131363832;

    public static int employee_common_about_view_birthday_edit_value_max_width = 2131363833;

    public static int employee_common_about_view_birthday_format_visibility = 2131363834;

    public static int employee_common_about_view_birthday_title = 2131363835;

    public static int employee_common_about_view_birthday_title_visibility = 2131363836;

    public static int employee_common_about_view_birthday_value = 2131363837;

    public static int employee_common_about_view_birthday_value_barrier_bottom = 2131363838;

    public static int employee_common_about_view_birthday_value_barrier_end = 2131363839;

    public static int employee_common_about_view_female_radio_button = 2131363840;

    public static int employee_common_about_view_female_title = 2131363841;

    public static int employee_common_about_view_gender_title = 2131363842;

    public static int employee_common_about_view_gender_value = 2131363843;

    public static int employee_common_about_view_male_radio_button = 2131363844;

    public static int employee_common_about_view_male_title = 2131363845;

    public static int employee_common_about_view_unknown_radio_button = 2131363846;

    public static int employee_common_about_view_unknown_title = 2131363847;

    public static int employee_common_social_network_icon = 2131363848;

    public static int employee_common_social_network_name = 2131363849;

    public static int floating_btn_etc_menu = 2131363985;

    public static int floating_btn_phone_call = 2131363986;

    public static int floating_btn_send_message = 2131363987;

    public static int floating_btn_video_call = 2131363988;

    public static int person_card_barrier_between_work_and_department = 2131364936;

    public static int person_card_clickable_area = 2131364938;

    public static int person_card_department_item = 2131364939;

    public static int person_card_experience_item_period = 2131364940;

    public static int person_card_work_position_empl_recordbook_arrow = 2131364942;

    public static int person_card_work_position_item = 2131364943;

    public static int social_networks_view = 2131366104;

    public static int unavailability_state = 2131366667;

    public static int work_info_container = 2131366787;

    public static int work_info_view = 2131366789;

    private id() {
    }
  }

  public static final class layout {
    public static int employee_common_about_me_view = 2131558957;

    public static int employee_common_social_network_item = 2131558958;

    public static int employee_common_social_networks = 2131558959;

    public static int employee_common_view_work_info = 2131558960;

    public static int employee_common_work_info_container = 2131558961;

    private layout() {
    }
  }

  public static final class string {
    public static int employee_common_about_me = 2131954334;

    public static int employee_common_birthday_day_and_month = 2131954335;

    public static int employee_common_birthday_full = 2131954336;

    public static int employee_common_birthday_picker_tag = 2131954337;

    public static int employee_common_birthday_title = 2131954338;

    public static int employee_common_date_hint_text = 2131954339;

    public static int employee_common_gender_female = 2131954340;

    public static int employee_common_gender_female_full = 2131954341;

    public static int employee_common_gender_male = 2131954342;

    public static int employee_common_gender_male_full = 2131954343;

    public static int employee_common_gender_title = 2131954344;

    public static int employee_common_gender_unknown = 2131954345;

    public static int employee_common_profile_tab_empl_recordbook = 2131954346;

    public static int employee_common_specify_any_information = 2131954347;

    public static int employee_common_specify_birthday = 2131954348;

    public static int employee_common_spinner_item_for_all = 2131954349;

    public static int employee_common_spinner_item_for_colleagues = 2131954350;

    public static int employee_common_spinner_item_full_publish = 2131954351;

    public static int employee_common_spinner_item_hidden = 2131954352;

    public static int employee_common_spinner_item_only_day_and_month = 2131954353;

    public static int person_card_blocked_state = 2131955117;

    private string() {
    }
  }

  public static final class style {
    public static int BlockedStateText = 2132017581;

    public static int EmployeeCommonAlienProfileToolbarTextAppearance = 2132017921;

    public static int EmployeeCommonEditTextStyle = 2132017922;

    public static int EmployeeCommonProfile_CollapsingLayout = 2132017923;

    public static int GenderRadioBtnStyle = 2132017982;

    public static int PersonCardMobileFontStyle = 2132018225;

    private style() {
    }
  }
}
