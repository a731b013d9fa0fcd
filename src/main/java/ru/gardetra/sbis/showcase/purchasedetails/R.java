package ru.gardetra.sbis.showcase.purchasedetails;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int purchase_details_map_height=0x7f07082e;

    public static int purchase_details_presto_table_qr_size=0x7f07082f;

    public static int purchase_details_toolbar_titles_margin_end=0x7f070830;
  }

  public static final class drawable {
    private drawable() {}

    public static int purchase_details_cancel_request_background=0x7f08047e;

    public static int purchase_details_comment_background=0x7f08047f;

    public static int purchase_details_promocode_item_background=0x7f080480;

    public static int purchase_details_referral_banner_background=0x7f080481;
  }

  public static final class id {
    private id() {}

    public static int purchase_detail_characteristic_dots=0x7f0a0cc5;

    public static int purchase_detail_characteristic_id=0x7f0a0cc6;

    public static int purchase_detail_characteristic_key=0x7f0a0cc7;

    public static int purchase_detail_characteristic_value=0x7f0a0cc8;

    public static int purchase_details_additional_content=0x7f0a0cc9;

    public static int purchase_details_additional_id=0x7f0a0cca;

    public static int purchase_details_address_id=0x7f0a0ccb;

    public static int purchase_details_advertising_id=0x7f0a0ccc;

    public static int purchase_details_bottom_buttons_container=0x7f0a0ccd;

    public static int purchase_details_cancel_button_id=0x7f0a0cce;

    public static int purchase_details_cancel_request_comment=0x7f0a0ccf;

    public static int purchase_details_cancel_request_icon=0x7f0a0cd0;

    public static int purchase_details_cancel_request_id=0x7f0a0cd1;

    public static int purchase_details_cancel_request_title=0x7f0a0cd2;

    public static int purchase_details_certificates_id=0x7f0a0cd3;

    public static int purchase_details_characteristics_id=0x7f0a0cd4;

    public static int purchase_details_chat_button_id=0x7f0a0cd5;

    public static int purchase_details_comment_icon=0x7f0a0cd6;

    public static int purchase_details_comment_id=0x7f0a0cd7;

    public static int purchase_details_comment_text=0x7f0a0cd8;

    public static int purchase_details_comment_title=0x7f0a0cd9;

    public static int purchase_details_content=0x7f0a0cda;

    public static int purchase_details_content_progress=0x7f0a0cdb;

    public static int purchase_details_course_download_button_id=0x7f0a0cdc;

    public static int purchase_details_course_share_button_id=0x7f0a0cdd;

    public static int purchase_details_course_ticket_image=0x7f0a0cde;

    public static int purchase_details_course_ticket_title=0x7f0a0cdf;

    public static int purchase_details_course_tickets_count=0x7f0a0ce0;

    public static int purchase_details_course_tickets_id=0x7f0a0ce1;

    public static int purchase_details_course_tickets_list=0x7f0a0ce2;

    public static int purchase_details_delivery_time=0x7f0a0ce3;

    public static int purchase_details_expand_arrow_id=0x7f0a0ce4;

    public static int purchase_details_finish_button_id=0x7f0a0ce5;

    public static int purchase_details_fragment_container=0x7f0a0ce6;

    public static int purchase_details_header_id=0x7f0a0ce7;

    public static int purchase_details_map=0x7f0a0ce8;

    public static int purchase_details_map_click=0x7f0a0ce9;

    public static int purchase_details_map_component_container=0x7f0a0cea;

    public static int purchase_details_map_container=0x7f0a0ceb;

    public static int purchase_details_news_id=0x7f0a0cec;

    public static int purchase_details_nomenclature_id=0x7f0a0ced;

    public static int purchase_details_nomenclature_params_id=0x7f0a0cee;

    public static int purchase_details_pay_for_order_button_id=0x7f0a0cef;

    public static int purchase_details_presto_table_call_waiter=0x7f0a0cf0;

    public static int purchase_details_presto_table_qr=0x7f0a0cf1;

    public static int purchase_details_presto_table_qr_id=0x7f0a0cf2;

    public static int purchase_details_presto_table_title=0x7f0a0cf3;

    public static int purchase_details_progressBar=0x7f0a0cf4;

    public static int purchase_details_promocode__item_description=0x7f0a0cf5;

    public static int purchase_details_promocode_item_number=0x7f0a0cf6;

    public static int purchase_details_promocodes_id=0x7f0a0cf7;

    public static int purchase_details_promocodes_list=0x7f0a0cf8;

    public static int purchase_details_promocodes_title=0x7f0a0cf9;

    public static int purchase_details_promocodes_title_count=0x7f0a0cfa;

    public static int purchase_details_receipt_layout=0x7f0a0cfb;

    public static int purchase_details_referral_info_id=0x7f0a0cfc;

    public static int purchase_details_repeat_button_id=0x7f0a0cfd;

    public static int purchase_details_review_button=0x7f0a0cfe;

    public static int purchase_details_review_id=0x7f0a0d01;

    public static int purchase_details_summary_id=0x7f0a0d02;

    public static int purchase_details_tips_review_button=0x7f0a0d03;

    public static int purchase_details_tips_review_panel=0x7f0a0d08;

    public static int purchase_details_toolbar=0x7f0a0d13;

    public static int purchase_details_toolbar_address=0x7f0a0d14;

    public static int purchase_details_toolbar_back=0x7f0a0d15;

    public static int purchase_details_toolbar_calendar=0x7f0a0d16;

    public static int purchase_details_toolbar_divider=0x7f0a0d17;

    public static int purchase_details_toolbar_image=0x7f0a0d18;

    public static int purchase_details_toolbar_shadow=0x7f0a0d19;

    public static int purchase_details_toolbar_text_content=0x7f0a0d1a;

    public static int purchase_details_toolbar_title=0x7f0a0d1b;

    public static int purchase_details_toolbar_title_container=0x7f0a0d1c;

    public static int purchase_details_worker_id=0x7f0a0d1d;
  }

  public static final class layout {
    private layout() {}

    public static int purchase_detail_characteristic=0x7f0d03a3;

    public static int purchase_details_cancel_request_item=0x7f0d03a4;

    public static int purchase_details_comment_item=0x7f0d03a5;

    public static int purchase_details_course_ticket_item=0x7f0d03a6;

    public static int purchase_details_course_tickets_container_item=0x7f0d03a7;

    public static int purchase_details_fragment=0x7f0d03a8;

    public static int purchase_details_map_fragment=0x7f0d03a9;

    public static int purchase_details_presto_table_qr_container_item=0x7f0d03aa;

    public static int purchase_details_promocode_item=0x7f0d03ab;

    public static int purchase_details_promocodes_cotainer_item=0x7f0d03ac;

    public static int purchase_details_toolbar_view=0x7f0d03ad;
  }

  public static final class plurals {
    private plurals() {}

    public static int purchase_details_course_container_count=0x7f110031;

    public static int purchase_details_promocodes_container_title=0x7f110032;
  }

  public static final class string {
    private string() {}

    public static int purchase_details_authorization_request_accept=0x7f130dda;

    public static int purchase_details_authorization_request_back=0x7f130ddb;

    public static int purchase_details_authorization_request_message=0x7f130ddc;

    public static int purchase_details_authorization_request_title=0x7f130ddd;

    public static int purchase_details_calendar_beauty_master_booking=0x7f130dde;

    public static int purchase_details_calendar_event_request_accept=0x7f130ddf;

    public static int purchase_details_calendar_event_request_back=0x7f130de0;

    public static int purchase_details_calendar_event_request_comment=0x7f130de1;

    public static int purchase_details_calendar_event_request_message=0x7f130de2;

    public static int purchase_details_calendar_table_booking=0x7f130de3;

    public static int purchase_details_cancel_order=0x7f130de4;

    public static int purchase_details_cancel_order_error=0x7f130de5;

    public static int purchase_details_cancel_order_request_back=0x7f130de6;

    public static int purchase_details_cancel_order_request_confirm=0x7f130de7;

    public static int purchase_details_cancel_order_request_message=0x7f130de8;

    public static int purchase_details_cancel_order_success=0x7f130de9;

    public static int purchase_details_cancel_request_fail_title=0x7f130dea;

    public static int purchase_details_cancel_request_item_title_failed=0x7f130deb;

    public static int purchase_details_cancel_request_item_title_requested=0x7f130dec;

    public static int purchase_details_cancel_request_item_title_success=0x7f130ded;

    public static int purchase_details_cancel_request_message=0x7f130dee;

    public static int purchase_details_cancel_request_requested_title=0x7f130def;

    public static int purchase_details_cancel_request_success_title=0x7f130df0;

    public static int purchase_details_characteristic_no=0x7f130df1;

    public static int purchase_details_characteristic_yes=0x7f130df2;

    public static int purchase_details_comment_title=0x7f130df3;

    public static int purchase_details_course_downloading_start_title=0x7f130df4;

    public static int purchase_details_course_downloading_title=0x7f130df5;

    public static int purchase_details_create_review_error_cannot_add_review=0x7f130df6;

    public static int purchase_details_create_review_error_review_exist=0x7f130df7;

    public static int purchase_details_map_title=0x7f130df8;

    public static int purchase_details_open_error=0x7f130df9;

    public static int purchase_details_pay_sum_changed_message=0x7f130dfa;

    public static int purchase_details_pay_sum_changed_title=0x7f130dfb;

    public static int purchase_details_presto_table_qr_text=0x7f130dfc;

    public static int purchase_details_presto_table_title_text=0x7f130dfd;

    public static int purchase_details_receipt_mapper_cashier=0x7f130dfe;

    public static int purchase_details_receipt_mapper_certificate_sum=0x7f130dff;

    public static int purchase_details_receipt_mapper_checkNumber=0x7f130e00;

    public static int purchase_details_receipt_mapper_comment_is_refund=0x7f130e01;

    public static int purchase_details_receipt_mapper_fiscalSign=0x7f130e02;

    public static int purchase_details_receipt_mapper_fiskalDocument=0x7f130e03;

    public static int purchase_details_receipt_mapper_fiskalStorage=0x7f130e04;

    public static int purchase_details_receipt_mapper_inn=0x7f130e05;

    public static int purchase_details_receipt_mapper_kkmRegNumber=0x7f130e06;

    public static int purchase_details_receipt_mapper_shiftNumber=0x7f130e07;

    public static int purchase_details_receipt_mapper_to_pay=0x7f130e08;

    public static int purchase_details_receipt_mapper_vat_10=0x7f130e09;

    public static int purchase_details_receipt_mapper_vat_110=0x7f130e0a;

    public static int purchase_details_receipt_mapper_vat_118=0x7f130e0b;

    public static int purchase_details_receipt_mapper_vat_120=0x7f130e0c;

    public static int purchase_details_receipt_mapper_vat_18=0x7f130e0d;

    public static int purchase_details_receipt_mapper_vat_20=0x7f130e0e;

    public static int purchase_details_receipt_mapper_vat_no_sum=0x7f130e0f;

    public static int purchase_details_receipt_mapper_was_accrued=0x7f130e10;

    public static int purchase_details_receipt_mapper_was_debited=0x7f130e11;

    public static int purchase_details_repeat_full_order_error=0x7f130e12;

    public static int purchase_details_repeat_order=0x7f130e13;

    public static int purchase_details_repeat_order_error=0x7f130e14;

    public static int purchase_details_unknown_error=0x7f130e15;
  }

  public static final class style {
    private style() {}

    public static int PurchaseDetails_Toolbar_Subtitle=0x7f140470;

    public static int PurchaseDetails_Toolbar_Title=0x7f140471;
  }
}
