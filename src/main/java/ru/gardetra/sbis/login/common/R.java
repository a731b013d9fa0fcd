package ru.gardetra.sbis.login.common;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int auth_common_fade_in_animation = 2130771980;

    public static int auth_common_slide_down = 2130771981;

    public static int auth_common_slide_top = 2130771982;

    private anim() {
    }
  }

  public static final class attr {
    public static int authCommonSharedTheme = 2130969317;

    public static int authTheme = 2130969319;

    private attr() {
    }
  }

  public static final class color {
    public static int auth_common_link_text_color = 2131099697;

    private color() {
    }
  }

  public static final class dimen {
    public static int auth_common_edit_text_inset_bottom = 2131165425;

    public static int auth_common_edit_text_inset_horizontal = 2131165426;

    public static int auth_common_edit_text_inset_top = 2131165427;

    public static int auth_common_preference_screen_padding = 2131165428;

    public static int auth_common_zero_value = 2131165430;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int auth_common_avd_trimclip_eye_masked_to_visible = 2131230947;

    public static int auth_common_avd_trimclip_eye_visible_to_masked = 2131230948;

    public static int auth_common_chip_bg = 2131230949;

    public static int auth_common_cursor = 2131230950;

    public static int auth_common_debug_views_bg = 2131230951;

    public static int auth_common_debug_views_bg_v2 = 2131230952;

    public static int auth_common_edit_text_background = 2131230953;

    public static int auth_common_empty_drawable = 2131230954;

    public static int auth_common_ic_apple = 2131230955;

    public static int auth_common_ic_eye = 2131230956;

    public static int auth_common_ic_google = 2131230957;

    public static int auth_common_ic_gosuslugi = 2131230958;

    public static int auth_common_ic_more_social = 2131230959;

    public static int auth_common_ic_sbis = 2131230960;

    public static int auth_common_ic_vk = 2131230961;

    public static int auth_common_ic_yandex = 2131230962;

    public static int auth_common_text_field_activated = 2131230963;

    public static int auth_common_text_field_default = 2131230964;

    public static int auth_common_vd_trimclip_eye_masked = 2131230965;

    public static int auth_common_vd_trimclip_eye_visible = 2131230966;

    private drawable() {
    }
  }

  public static final class id {
    public static int auth_common_activity = 2131362081;

    public static int auth_common_barcode_fragment = 2131362082;

    public static int auth_common_chip_label = 2131362083;

    public static int auth_common_masked = 2131362084;

    public static int auth_common_session_id = 2131362085;

    public static int auth_common_visible = 2131362086;

    public static int auth_social_webview = 2131362196;

    private id() {
    }
  }

  public static final class integer {
    public static int auth_common_default_pass_length = 2131427341;

    public static int auth_common_hide_password_duration_1 = 2131427342;

    public static int auth_common_login_max_length = 2131427343;

    public static int auth_common_password_max_length = 2131427344;

    public static int auth_common_show_password_duration_1 = 2131427345;

    private integer() {
    }
  }

  public static final class layout {
    public static int auth_common_account_chip = 2131558514;

    public static int auth_common_activity_login = 2131558515;

    public static int auth_common_barcode_fragment = 2131558516;

    public static int auth_common_webview_fragment = 2131558518;

    private layout() {
    }
  }

  public static final class raw {
    public static int tensor_root = 2131886602;

    private raw() {
    }
  }

  public static final class string {
    public static int auth_common_account_authenticator_label = 2131951824;

    public static int auth_common_account_settings = 2131951825;

    public static int auth_common_agree = 2131951826;

    public static int auth_common_auth_in_progress = 2131951827;

    public static int auth_common_busy_by_another_account = 2131951828;

    public static int auth_common_cancel = 2131951829;

    public static int auth_common_code = 2131951830;

    public static int auth_common_confirmation_phone_top_label = 2131951831;

    public static int auth_common_confirmation_title = 2131951832;

    public static int auth_common_empty_field_error = 2131951833;

    public static int auth_common_empty_field_error_v2 = 2131951834;

    public static int auth_common_empty_login_or_phone_error = 2131951835;

    public static int auth_common_empty_string = 2131951836;

    public static int auth_common_enter = 2131951837;

    public static int auth_common_error = 2131951838;

    public static int auth_common_error_network_description = 2131951839;

    public static int auth_common_error_network_title = 2131951840;

    public static int auth_common_error_unknown = 2131951841;

    public static int auth_common_error_unknown_description = 2131951842;

    public static int auth_common_error_unknown_title = 2131951843;

    public static int auth_common_failed_auth_by_qr_code_error = 2131951844;

    public static int auth_common_filling_phone_field_hint = 2131951845;

    public static int auth_common_filling_top_label = 2131951846;

    public static int auth_common_get_code = 2131951847;

    public static int auth_common_high_password_security = 2131951848;

    public static int auth_common_host_spinner_enter_message = 2131951849;

    public static int auth_common_login_error = 2131951850;

    public static int auth_common_login_error_comment = 2131951851;

    public static int auth_common_login_max_length_error = 2131951852;

    public static int auth_common_low_password_security = 2131951853;

    public static int auth_common_medium_password_security = 2131951854;

    public static int auth_common_message_activate_account = 2131951855;

    public static int auth_common_message_activation = 2131951856;

    public static int auth_common_message_and_agree_with = 2131951857;

    public static int auth_common_message_data_processing_consent = 2131951858;

    public static int auth_common_message_system_usage_regulations = 2131951859;

    public static int auth_common_more = 2131951860;

    public static int auth_common_need_login_message = 2131951861;

    public static int auth_common_network_error = 2131951862;

    public static int auth_common_no = 2131951863;

    public static int auth_common_no_phone_error = 2131951864;

    public static int auth_common_not_agree = 2131951865;

    public static int auth_common_number_dest_not_support = 2131951866;

    public static int auth_common_number_not_exist = 2131951867;

    public static int auth_common_password = 2131951868;

    public static int auth_common_password_hint = 2131951869;

    public static int auth_common_password_max_length_error = 2131951870;

    public static int auth_common_passwords_are_not_equals = 2131951871;

    public static int auth_common_path_password_eye_1 = 2131951872;

    public static int auth_common_path_password_eye_mask_strike_through_1 = 2131951873;

    public static int auth_common_path_password_eye_mask_visible_1 = 2131951874;

    public static int auth_common_path_password_strike_through_1 = 2131951875;

    public static int auth_common_phone = 2131951876;

    public static int auth_common_phone_or_login = 2131951877;

    public static int auth_common_phone_taken = 2131951878;

    public static int auth_common_phone_taken_or_enter = 2131951879;

    public static int auth_common_pin_1_description = 2131951880;

    public static int auth_common_pin_2_description = 2131951881;

    public static int auth_common_pin_2_title = 2131951882;

    public static int auth_common_policy_link = 2131951883;

    public static int auth_common_processing_consent = 2131951884;

    public static int auth_common_qr_alert = 2131951885;

    public static int auth_common_qr_help_link = 2131951886;

    public static int auth_common_qr_message = 2131951887;

    public static int auth_common_retry = 2131951888;

    public static int auth_common_settings_label = 2131951900;

    public static int auth_common_settings_summary = 2131951901;

    public static int auth_common_terms_of_use = 2131951902;

    public static int auth_common_usage_regulations = 2131951903;

    public static int auth_common_wrong_code = 2131951904;

    public static int auth_common_wrong_login_or_password = 2131951905;

    public static int auth_common_wrong_qr_link_error = 2131951906;

    public static int auth_common_yes = 2131951907;

    public static int sharedUserId = 2131955566;

    public static int target_main_class = 2131955806;

    private string() {
    }
  }

  public static final class style {
    public static int AuthCommonBaseSecurityLabelAppearance = 2132017224;

    public static int AuthCommonEditTextLayout = 2132017225;

    public static int AuthCommonEditTextLayoutTheme = 2132017226;

    public static int AuthCommonFocusableContainer = 2132017227;

    public static int AuthCommonHighSecurityLabelAppearance = 2132017228;

    public static int AuthCommonInputErrorLabelAppearance = 2132017229;

    public static int AuthCommonInputLabelAppearance = 2132017230;

    public static int AuthCommonInputLabelLayout = 2132017231;

    public static int AuthCommonLinkText = 2132017232;

    public static int AuthCommonLowSecurityLabelAppearance = 2132017233;

    public static int AuthCommonMediumSecurityLabelAppearance = 2132017234;

    private style() {
    }
  }

  public static final class xml {
    public static int account_authenticator = 2132148224;

    public static int account_preferences = 2132148225;

    public static int accounts = 2132148226;

    public static int network_security_config = 2132148228;

    private xml() {
    }
  }
}
