package ru.gardetra.sbis.showcase.payment_settings;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int payment_settings_additional_info_delivery_padding = 2131167235;

    public static int payment_settings_additional_info_margin_bottom = 2131167236;

    public static int payment_settings_additional_info_padding = 2131167237;

    public static int payment_settings_additional_info_threshold_padding = 2131167238;

    private dimen() {
    }
  }

  public static final class string {
    public static int payment_settings_additional_info_delivery_threshold = 2131955101;

    public static int payment_settings_certificate_gift_item_title = 2131955102;

    public static int payment_settings_certificate_gift_person_date_chooser_title = 2131955103;

    public static int payment_settings_certificate_gift_person_obtaining_email_hint = 2131955104;

    public static int payment_settings_certificate_gift_person_obtaining_phone_hint = 2131955105;

    public static int payment_settings_certificate_gift_person_recipient_gift_recipient_name_hint = 2131955106;

    public static int payment_settings_certificate_item_more = 2131955107;

    public static int payment_settings_certificate_valid_error = 2131955108;

    public static int payment_settings_comment_view_edit_text_common_hint = 2131955109;

    public static int payment_settings_comment_view_edit_text_delivery_hint = 2131955110;

    public static int payment_settings_delivery_title_text = 2131955111;

    public static int payment_settings_developer_error = 2131955112;

    public static int payment_settings_order_from_table_valid_error = 2131955113;

    public static int payment_settings_order_from_table_valid_error_msg = 2131955114;

    public static int payment_settings_prepayment_required = 2131955115;

    public static int payment_settings_user_agreement_error = 2131955116;

    private string() {
    }
  }

  public static final class style {
    public static int SabyClientsDesignOrderFlowSubtitleItemExtraIcon_Certificate = 2132018568;

    private style() {
    }
  }

  public static final class color {
    public static int payment_settings_bonus_text_color_accent_selector = 2131101099;

    public static int payment_settings_chooser_apply_button_text_color_selector = 2131101100;

    private color() {
    }
  }

  public static final class drawable {
    public static int payment_settings_bonus_to_apply_background_selector = 2131231842;

    private drawable() {
    }
  }

  public static final class id {
    public static int loyalty_payment_user_agreement_item_check_box = 2131364347;

    public static int loyalty_payment_user_agreement_item_text = 2131364348;

    public static int payment_settings_additional_fields_title_id = 2131364882;

    public static int payment_settings_additional_info_container_id = 2131364883;

    public static int payment_settings_additional_info_container_title_id = 2131364884;

    public static int payment_settings_additional_info_container_value_id = 2131364885;

    public static int payment_settings_additional_info_id = 2131364886;

    public static int payment_settings_additional_info_main_container_id = 2131364887;

    public static int payment_settings_additional_info_title_id = 2131364888;

    public static int payment_settings_additional_info_value_additional_title_id = 2131364889;

    public static int payment_settings_additional_info_value_id = 2131364890;

    public static int payment_settings_bonus_offer_item = 2131364891;

    public static int payment_settings_certificate_chooser_certificate_id = 2131364892;

    public static int payment_settings_certificate_chooser_promocode_id = 2131364893;

    public static int payment_settings_certificate_gift_item = 2131364894;

    public static int payment_settings_certificate_gift_person_content = 2131364895;

    public static int payment_settings_certificate_gift_person_date_chooser = 2131364896;

    public static int payment_settings_certificate_gift_person_date_chooser_title = 2131364897;

    public static int payment_settings_certificate_gift_person_floating_panel = 2131364898;

    public static int payment_settings_certificate_gift_person_obtaining_email = 2131364899;

    public static int payment_settings_certificate_gift_person_obtaining_email_layout = 2131364900;

    public static int payment_settings_certificate_gift_person_obtaining_phone = 2131364901;

    public static int payment_settings_certificate_gift_person_obtaining_phone_layout = 2131364902;

    public static int payment_settings_certificate_gift_person_recipient_gift_recipient_name = 2131364903;

    public static int payment_settings_certificate_gift_person_recipient_gift_recipient_name_layout = 2131364904;

    public static int payment_settings_certificate_gift_person_sbis_button = 2131364905;

    public static int payment_settings_certificate_item_chooser = 2131364906;

    public static int payment_settings_certificate_item_more = 2131364907;

    public static int payment_settings_comment_view_edit_text = 2131364908;

    public static int payment_settings_comment_view_input_layout = 2131364909;

    public static int payment_settings_description_item = 2131364910;

    public static int payment_settings_gifts_item = 2131364911;

    public static int payment_settings_payment_variant_item = 2131364912;

    public static int payment_settings_payment_variant_single_item = 2131364913;

    public static int payment_settings_phone_number_item_text = 2131364914;

    public static int payment_settings_prepayment_variant_single_item = 2131364915;

    public static int payment_settings_user_agreement_item = 2131364916;

    private id() {
    }
  }

  public static final class layout {
    public static int payment_settings_certificate_gift_person_fragment = 2131559285;

    public static int payment_settings_certificate_item = 2131559286;

    public static int payment_settings_comment_item = 2131559287;

    public static int payment_settings_description_item = 2131559288;

    public static int payment_settings_price_item = 2131559289;

    public static int payment_settings_user_agreement_item = 2131559290;

    private layout() {
    }
  }
}
