package ru.gardetra.sbis.my_profile;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int my_profile_big_bottom_padding=0x7f0707b1;

    public static int my_profile_edit_contact_item_vertical_padding=0x7f0707b2;

    public static int my_profile_status_padding_for_collapsing_name=0x7f0707b3;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int my_profile_edit_text_cursor_drawable_standard=0x7f08041d;

    public static int my_profile_radio_indicator=0x7f08041e;

    public static int my_profile_radio_indicator_checked=0x7f08041f;

    public static int my_profile_radio_indicator_unchecked=0x7f080420;

    public static int my_profile_rounded_edit_text=0x7f080421;

    public static int my_profile_rounded_edit_text_error=0x7f080422;

    private drawable() {
    }
  }

  public static final class id {
    public static int collapsing_toolbar=0x7f0a0469;

    public static int my_contacts_contacts_list_mvi=0x7f0a0aae;

    public static int my_profile_about_me_view=0x7f0a0aaf;

    public static int my_profile_about_me_view_stub=0x7f0a0ab0;

    public static int my_profile_app_bar=0x7f0a0ab1;

    public static int my_profile_apply_changes_button=0x7f0a0ab2;

    public static int my_profile_bottom_space=0x7f0a0ab3;

    public static int my_profile_business_card_arrow=0x7f0a0ab4;

    public static int my_profile_business_card_description_icon_first=0x7f0a0ab5;

    public static int my_profile_business_card_item=0x7f0a0ab6;

    public static int my_profile_business_card_item_stub=0x7f0a0ab7;

    public static int my_profile_checkbox=0x7f0a0ab8;

    public static int my_profile_city=0x7f0a0ab9;

    public static int my_profile_communication_visibility_spinner=0x7f0a0aba;

    public static int my_profile_contacts_list=0x7f0a0abb;

    public static int my_profile_contacts_list_stub=0x7f0a0abc;

    public static int my_profile_container_frame=0x7f0a0abd;

    public static int my_profile_container_mvi=0x7f0a0abe;

    public static int my_profile_content_container=0x7f0a0abf;

    public static int my_profile_country=0x7f0a0ac0;

    public static int my_profile_credentials=0x7f0a0ac1;

    public static int my_profile_credentials_container=0x7f0a0ac2;

    public static int my_profile_data_container=0x7f0a0ac3;

    public static int my_profile_data_list=0x7f0a0ac4;

    public static int my_profile_delete_contact_button=0x7f0a0ac5;

    public static int my_profile_edit_contact_item=0x7f0a0ac6;

    public static int my_profile_edit_done_btn=0x7f0a0ac7;

    public static int my_profile_edit_phone_value=0x7f0a0ac8;

    public static int my_profile_edit_value=0x7f0a0ac9;

    public static int my_profile_fab_buttons_view=0x7f0a0aca;

    public static int my_profile_first_name=0x7f0a0acb;

    public static int my_profile_gradient_view=0x7f0a0acc;

    public static int my_profile_host_tablet_toolbar=0x7f0a0acd;

    public static int my_profile_icon=0x7f0a0ace;

    public static int my_profile_last_name=0x7f0a0acf;

    public static int my_profile_location_icon=0x7f0a0ad0;

    public static int my_profile_main_contact_item=0x7f0a0ad1;

    public static int my_profile_menu_text=0x7f0a0ad2;

    public static int my_profile_motivation_arrow=0x7f0a0ad3;

    public static int my_profile_motivation_description_icon_first=0x7f0a0ad4;

    public static int my_profile_motivation_item=0x7f0a0ad5;

    public static int my_profile_motivation_item_stub=0x7f0a0ad6;

    public static int my_profile_name=0x7f0a0ad7;

    public static int my_profile_name_stub_for_click=0x7f0a0ad8;

    public static int my_profile_options_list_for_add_contact=0x7f0a0ad9;

    public static int my_profile_patronymic_name=0x7f0a0ada;

    public static int my_profile_photo_view=0x7f0a0adb;

    public static int my_profile_photo_view_container=0x7f0a0adc;

    public static int my_profile_resize_container=0x7f0a0add;

    public static int my_profile_root_container=0x7f0a0ade;

    public static int my_profile_social_networks=0x7f0a0adf;

    public static int my_profile_social_networks_stub=0x7f0a0ae0;

    public static int my_profile_toolbar=0x7f0a0ae1;

    public static int my_profile_value=0x7f0a0ae2;

    public static int overlay_container=0x7f0a0bf7;

    public static int person_card_business_card_description=0x7f0a0c49;

    public static int person_card_motivation_description=0x7f0a0c4d;

    public static int profile_title_view=0x7f0a0cb2;

    public static int separatorBetweenPhotoAndInformation=0x7f0a109d;

    public static int work_info_container_stub=0x7f0a1384;

    private id() {
    }
  }

  public static final class layout {
    public static int my_profile_activity=0x7f0d02e1;

    public static int my_profile_bottom_dialog_panel=0x7f0d02e2;

    public static int my_profile_business_card_item_mvi=0x7f0d02e3;

    public static int my_profile_contact_editable_item=0x7f0d02e4;

    public static int my_profile_contact_item=0x7f0d02e5;

    public static int my_profile_contact_list=0x7f0d02e6;

    public static int my_profile_editable_name_mvi=0x7f0d02e7;

    public static int my_profile_fragment_mvi=0x7f0d02e8;

    public static int my_profile_host_fragment_mvi=0x7f0d02e9;

    public static int my_profile_item_contact_visibility=0x7f0d02ea;

    public static int my_profile_location_item=0x7f0d02eb;

    public static int my_profile_motivation_item_mvi=0x7f0d02ec;

    private layout() {
    }
  }

  public static final class string {
    public static int my_profile_business_card_title=0x7f130ca7;

    public static int my_profile_contact=0x7f130ca8;

    public static int my_profile_contact_action_confirm_email=0x7f130ca9;

    public static int my_profile_contact_action_confirm_phone=0x7f130caa;

    public static int my_profile_contact_action_copy=0x7f130cab;

    public static int my_profile_contact_action_edit=0x7f130cac;

    public static int my_profile_contact_email=0x7f130cad;

    public static int my_profile_contact_home_phone=0x7f130cae;

    public static int my_profile_contact_icq=0x7f130caf;

    public static int my_profile_contact_mobile_phone=0x7f130cb0;

    public static int my_profile_contact_skype=0x7f130cb1;

    public static int my_profile_contact_telegram=0x7f130cb2;

    public static int my_profile_contact_work_phone=0x7f130cb3;

    public static int my_profile_copy_data_button=0x7f130cb4;

    public static int my_profile_default_country=0x7f130cb5;

    public static int my_profile_delete_contact_confirmation=0x7f130cb6;

    public static int my_profile_edit_delete_item=0x7f130cb7;

    public static int my_profile_error_try_later=0x7f130cb8;

    public static int my_profile_link_copied=0x7f130cb9;

    public static int my_profile_mail_confirmation_dialog_subtitle=0x7f130cba;

    public static int my_profile_mail_confirmation_dialog_title=0x7f130cbb;

    public static int my_profile_motivation_item=0x7f130cbc;

    public static int my_profile_name=0x7f130cbd;

    public static int my_profile_no_edit_permission=0x7f130cbe;

    public static int my_profile_no_rights_to_add_extension_number=0x7f130cbf;

    public static int my_profile_option_change_photo=0x7f130cc0;

    public static int my_profile_option_copy_link=0x7f130cc1;

    public static int my_profile_option_delete_photo=0x7f130cc2;

    public static int my_profile_patronymic=0x7f130cc3;

    public static int my_profile_phone_confirmation_dialog_subtitle=0x7f130cc4;

    public static int my_profile_phone_confirmation_dialog_title=0x7f130cc5;

    public static int my_profile_spinner_item_full_publish=0x7f130cc6;

    public static int my_profile_spinner_item_only_day_and_month=0x7f130cc7;

    public static int my_profile_surname=0x7f130cc8;

    public static int my_profile_toast_contact_copied=0x7f130cc9;

    public static int my_profile_toast_contact_deleted=0x7f130cca;

    private string() {
    }
  }

  public static final class style {
    public static int MyProfileActivityStyle=0x7f1403a6;

    public static int MyProfileMineEditTextItem=0x7f1403a7;

    public static int MyProfileMobileFontStyle=0x7f1403a8;

    private style() {
    }
  }
}
