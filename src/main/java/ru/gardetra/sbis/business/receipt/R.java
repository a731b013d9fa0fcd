package ru.gardetra.sbis.business.receipt;

/**
 * Класс ресурсов.
 */
public final class R {
    private R(){}

    /**
     * Ресурсы анимаций.
     */
    public static final class anim {

        private anim(){}

        public static int receipt_fade_quick_in = 0x7f01004a;
    }

    /**
     * Ресурсы размеров.
     */
    public static final class dimen {

        private dimen(){}

        public static int receipt_additional_view_common_list_width = 0x7f070835;
        public static int receipt_check_correction_item_height = 0x7f070836;
        public static int receipt_details_arrow_size = 0x7f070837;
        public static int receipt_item_big_height = 0x7f070838;
        public static int receipt_item_discount_indicator_size = 0x7f070839;
        public static int receipt_item_kopeck_text_size_small = 0x7f07083a;
        public static int receipt_item_middle_height = 0x7f07083b;
        public static int receipt_margin_big = 0x7f07083c;
        public static int receipt_margin_empty = 0x7f07083d;
        public static int receipt_margin_extra_tiny = 0x7f07083e;
        public static int receipt_margin_huge = 0x7f07083f;
        public static int receipt_margin_middle = 0x7f070840;
        public static int receipt_margin_small = 0x7f070841;
        public static int receipt_margin_very_tiny = 0x7f070842;
        public static int receipt_purchase_circle_icon_size = 0x7f070843;
        public static int receipt_purchase_circle_image_size = 0x7f070844;
        public static int receipt_purchase_square_image_size = 0x7f070845;
        public static int receipt_refresh_indicator_padding_top = 0x7f070846;
        public static int receipt_set_purchase_padding_start_with_image = 0x7f070847;
        public static int receipt_set_purchase_padding_start_without_image = 0x7f070848;
        public static int receipt_tablet_product_panel_width = 0x7f070849;
    }

    /**
     * Ресурсы изображений.
     */
    public static final class drawable {

        private drawable(){}

        public static int receipt_color_product_button = 0x7f080483;
        public static int receipt_gradient_item_divider = 0x7f080484;
        public static int receipt_rounded_top_corners_card_background = 0x7f080485;
        public static int receipt_toolbar_color_with_divider = 0x7f080486;
    }

    /**
     * Ресурсы идентификаторов layout-ресурсов.
     */
    public static final class id {

        private id(){}

        public static int container = 0x7f0a0608;
        public static int product_content = 0x7f0a0caf;
        public static int receipt_additional_company_name = 0x7f0a0d7d;
        public static int receipt_additional_email_title = 0x7f0a0d7e;
        public static int receipt_additional_list = 0x7f0a0d7f;
        public static int receipt_additional_operation_type_value_label = 0x7f0a0d80;
        public static int receipt_additional_receipt_number_name_label = 0x7f0a0d81;
        public static int receipt_additional_receipt_number_value_label = 0x7f0a0d82;
        public static int receipt_additional_retail_place = 0x7f0a0d83;
        public static int receipt_additional_shift_name_label = 0x7f0a0d84;
        public static int receipt_additional_shift_value_label = 0x7f0a0d85;
        public static int receipt_additional_tile_list = 0x7f0a0d86;
        public static int receipt_additional_title = 0x7f0a0d87;
        public static int receipt_additional_view_common_list = 0x7f0a0d88;
        public static int receipt_additional_view_other_list = 0x7f0a0d89;
        public static int receipt_address = 0x7f0a0d8a;
        public static int receipt_amount_without_discount = 0x7f0a0d8b;
        public static int receipt_amount_without_discount_title = 0x7f0a0d8c;
        public static int receipt_arrows = 0x7f0a0d8d;
        public static int receipt_bank_card = 0x7f0a0d8e;
        public static int receipt_barrier_separator = 0x7f0a0d8f;
        public static int receipt_bonus = 0x7f0a0d90;
        public static int receipt_buyer_name = 0x7f0a0d91;
        public static int receipt_card_and_discount = 0x7f0a0d92;
        public static int receipt_card_icon = 0x7f0a0d93;
        public static int receipt_cause = 0x7f0a0d94;
        public static int receipt_certificate = 0x7f0a0d95;
        public static int receipt_constraint_layout = 0x7f0a0d96;
        public static int receipt_content = 0x7f0a0d97;
        public static int receipt_content_list = 0x7f0a0d98;
        public static int receipt_correction_comment = 0x7f0a0d99;
        public static int receipt_correction_comment_short = 0x7f0a0d9a;
        public static int receipt_cross = 0x7f0a0d9b;
        public static int receipt_date = 0x7f0a0d9c;
        public static int receipt_day = 0x7f0a0d9d;
        public static int receipt_discount_indicator = 0x7f0a0d9e;
        public static int receipt_discount_left = 0x7f0a0d9f;
        public static int receipt_discount_right = 0x7f0a0da0;
        public static int receipt_discounts_container = 0x7f0a0da1;
        public static int receipt_divider = 0x7f0a0da2;
        public static int receipt_expand = 0x7f0a0da5;
        public static int receipt_extra_nds_amount = 0x7f0a0da6;
        public static int receipt_extra_nds_label = 0x7f0a0da7;
        public static int receipt_folding_arrow = 0x7f0a0da8;
        public static int receipt_initial_progress = 0x7f0a0da9;
        public static int receipt_list = 0x7f0a0daa;
        public static int receipt_list_container = 0x7f0a0dab;
        public static int receipt_list_with_refresh = 0x7f0a0dac;
        public static int receipt_list_without_refresh = 0x7f0a0dad;
        public static int receipt_month = 0x7f0a0dbc;
        public static int receipt_name = 0x7f0a0dbd;
        public static int receipt_name_label = 0x7f0a0dbe;
        public static int receipt_nds_amount = 0x7f0a0dbf;
        public static int receipt_nds_label = 0x7f0a0dc0;
        public static int receipt_no_purchase_text = 0x7f0a0dc1;
        public static int receipt_panel_label = 0x7f0a0dc2;
        public static int receipt_payment = 0x7f0a0dc3;
        public static int receipt_payment_comment = 0x7f0a0dc4;
        public static int receipt_payment_icon = 0x7f0a0dc5;
        public static int receipt_product_button = 0x7f0a0dc6;
        public static int receipt_product_count = 0x7f0a0dc7;
        public static int receipt_product_image_icon = 0x7f0a0dc8;
        public static int receipt_product_name = 0x7f0a0dc9;
        public static int receipt_product_price = 0x7f0a0dca;
        public static int receipt_product_return_top = 0x7f0a0dcb;
        public static int receipt_product_specifications = 0x7f0a0dcc;
        public static int receipt_product_unit = 0x7f0a0dcd;
        public static int receipt_product_unit_cross = 0x7f0a0dce;
        public static int receipt_purchase_image = 0x7f0a0dcf;
        public static int receipt_refresh = 0x7f0a0dd0;
        public static int receipt_return_count = 0x7f0a0dd1;
        public static int receipt_return_reason = 0x7f0a0dd2;
        public static int receipt_sbis_toolbar = 0x7f0a0dd3;
        public static int receipt_separator = 0x7f0a0dd4;
        public static int receipt_status_container = 0x7f0a0dd5;
        public static int receipt_status_icon = 0x7f0a0dd6;
        public static int receipt_status_text = 0x7f0a0dd7;
        public static int receipt_status_text_light = 0x7f0a0dd8;
        public static int receipt_stroke_view = 0x7f0a0dd9;
        public static int receipt_stub_view = 0x7f0a0dda;
        public static int receipt_sum = 0x7f0a0ddb;
        public static int receipt_tax_system = 0x7f0a0ddc;
        public static int receipt_tied_check = 0x7f0a0ddd;
        public static int receipt_time = 0x7f0a0dde;
        public static int receipt_title = 0x7f0a0ddf;
        public static int receipt_titles_view = 0x7f0a0de0;
        public static int receipt_to_pay_sum = 0x7f0a0de1;
        public static int receipt_to_pay_sum_title = 0x7f0a0de2;
        public static int receipt_toolbar = 0x7f0a0de3;
        public static int receipt_toolbar_container = 0x7f0a0de4;
        public static int receipt_total_price = 0x7f0a0de5;
        public static int receipt_total_price_anchor = 0x7f0a0de6;
        public static int receipt_total_price_vertical_baseline = 0x7f0a0de7;
        public static int receipt_type = 0x7f0a0de8;
        public static int receipt_value_label = 0x7f0a0de9;
        public static int receipt_worker_info_container = 0x7f0a0dea;
        public static int receipt_worker_name = 0x7f0a0deb;
        public static int receipt_worker_position = 0x7f0a0dec;
        public static int receipt_worker_position_tips_comment = 0x7f0a0ded;
        public static int receipt_worker_tips_percent = 0x7f0a0dee;
        public static int receipt_worker_tips_percent_title = 0x7f0a0def;
        public static int receipt_worker_tips_sum = 0x7f0a0df0;
        public static int subTree = 0x7f0a11f9;
    }

    /**
     * Ресурсы идентификаторов layout-ресурсов.
     */
    public static final class layout {

        private layout(){}

        public static int receipt_additional_view = 0x7f0d03b9;
        public static int receipt_additional_view_v2 = 0x7f0d03ba;
        public static int receipt_fragment = 0x7f0d03bb;
        public static int receipt_fragment_list_with_refresh = 0x7f0d03bc;
        public static int receipt_fragment_list_without_refresh = 0x7f0d03bd;
        public static int receipt_fragment_product_panel = 0x7f0d03be;
        public static int receipt_fragment_v2 = 0x7f0d03bf;
        public static int receipt_item_additional = 0x7f0d03c0;
        public static int receipt_item_additional_v2 = 0x7f0d03c1;
        public static int receipt_item_address = 0x7f0d03c2;
        public static int receipt_item_address_v2 = 0x7f0d03c3;
        public static int receipt_item_correction = 0x7f0d03c4;
        public static int receipt_item_correction_v2 = 0x7f0d03c5;
        public static int receipt_item_details = 0x7f0d03c6;
        public static int receipt_item_discount = 0x7f0d03c7;
        public static int receipt_item_discount_v2 = 0x7f0d03c8;
        public static int receipt_item_divider_additional_cell = 0x7f0d03c9;
        public static int receipt_item_divider_cell = 0x7f0d03ca;
        public static int receipt_item_divider_cell_v2 = 0x7f0d03cb;
        public static int receipt_item_empty_cell = 0x7f0d03cc;
        public static int receipt_item_empty_cell_background = 0x7f0d03cd;
        public static int receipt_item_empty_cell_background_v2 = 0x7f0d03ce;
        public static int receipt_item_expand_arrow = 0x7f0d03cf;
        public static int receipt_item_expand_arrow_v2 = 0x7f0d03d0;
        public static int receipt_item_header = 0x7f0d03d1;
        public static int receipt_item_header_v2 = 0x7f0d03d2;
        public static int receipt_item_linked = 0x7f0d03d3;
        public static int receipt_item_linked_v2 = 0x7f0d03d4;
        public static int receipt_item_no_purchase = 0x7f0d03d5;
        public static int receipt_item_no_purchase_v2 = 0x7f0d03d6;
        public static int receipt_item_panel_header = 0x7f0d03d7;
        public static int receipt_item_panel_name = 0x7f0d03d8;
        public static int receipt_item_panel_record = 0x7f0d03d9;
        public static int receipt_item_purchase = 0x7f0d03da;
        public static int receipt_item_purchase_v2 = 0x7f0d03db;
        public static int receipt_item_return = 0x7f0d03dc;
        public static int receipt_item_return_v2 = 0x7f0d03dd;
        public static int receipt_item_stub = 0x7f0d03de;
        public static int receipt_item_summary = 0x7f0d03df;
        public static int receipt_item_summary_v2 = 0x7f0d03e0;
        public static int receipt_view_toolbar = 0x7f0d03e1;
        public static int receipt_worker = 0x7f0d03e2;
        public static int receipt_worker_v2 = 0x7f0d03e3;
    }

    /**
     * Ресурсы строковых констант.
     */
    public static final class string {

        private string(){}

        public static int receipt_advance = 0x7f130e33;
        public static int receipt_amount_without_discount_title = 0x7f130e34;
        public static int receipt_caching_in = 0x7f130e35;
        public static int receipt_card_payment = 0x7f130e36;
        public static int receipt_cash_payment = 0x7f130e37;
        public static int receipt_checking_account = 0x7f130e38;
        public static int receipt_correction_basis = 0x7f130e39;
        public static int receipt_discount_card_icon = 0x7f130e3a;
        public static int receipt_discount_diff_format = 0x7f130e3b;
        public static int receipt_discount_format = 0x7f130e3c;
        public static int receipt_discount_multiple = 0x7f130e3d;
        public static int receipt_discount_unified_format = 0x7f130e3e;
        public static int receipt_expenditure = 0x7f130e3f;
        public static int receipt_for_salary = 0x7f130e40;
        public static int receipt_icon_bank = 0x7f130e41;
        public static int receipt_icon_cashbox_null = 0x7f130e42;
        public static int receipt_icon_double_arrow_down = 0x7f130e43;
        public static int receipt_icon_double_arrow_up = 0x7f130e44;
        public static int receipt_icon_empty = 0x7f130e45;
        public static int receipt_icon_internet = 0x7f130e46;
        public static int receipt_icon_profile_salary = 0x7f130e47;
        public static int receipt_icon_qr = 0x7f130e48;
        public static int receipt_income = 0x7f130e49;
        public static int receipt_independent_correction = 0x7f130e4a;
        public static int receipt_internet = 0x7f130e4b;
        public static int receipt_mix_payment = 0x7f130e4c;
        public static int receipt_mix_payment_icon = 0x7f130e4d;
        public static int receipt_name_double_space = 0x7f130e4e;
        public static int receipt_name_space = 0x7f130e4f;
        public static int receipt_nds_10_percent_label = 0x7f130e50;
        public static int receipt_nds_18_percent_label = 0x7f130e51;
        public static int receipt_nds_percent_label = 0x7f130e52;
        public static int receipt_no_purchase = 0x7f130e53;
        public static int receipt_non_fiscal = 0x7f130e54;
        public static int receipt_panel_about_product_label = 0x7f130e55;
        public static int receipt_panel_discount_price_label = 0x7f130e56;
        public static int receipt_panel_discount_sum_label = 0x7f130e57;
        public static int receipt_panel_not_discount_label = 0x7f130e58;
        public static int receipt_panel_price_label = 0x7f130e59;
        public static int receipt_panel_return_sum_label = 0x7f130e5a;
        public static int receipt_payment_card_icon = 0x7f130e5b;
        public static int receipt_postpay = 0x7f130e5c;
        public static int receipt_precept_correction = 0x7f130e5d;
        public static int receipt_prepay = 0x7f130e5e;
        public static int receipt_price_label = 0x7f130e5f;
        public static int receipt_profile_icon = 0x7f130e60;
        public static int receipt_qr = 0x7f130e61;
        public static int receipt_refund_expenditure = 0x7f130e62;
        public static int receipt_refund_income = 0x7f130e63;
        public static int receipt_return = 0x7f130e64;
        public static int receipt_return_advance = 0x7f130e65;
        public static int receipt_return_label_with_date = 0x7f130e66;
        public static int receipt_return_reason_format = 0x7f130e67;
        public static int receipt_revenue = 0x7f130e68;
        public static int receipt_subtitle = 0x7f130e69;
        public static int receipt_subtitle_large = 0x7f130e6a;
        public static int receipt_sum_label = 0x7f130e6b;
        public static int receipt_tied_check_format = 0x7f130e6c;
        public static int receipt_title = 0x7f130e6d;
        public static int receipt_title_tablet = 0x7f130e6e;
        public static int receipt_to_pay_sum_title = 0x7f130e6f;
        public static int receipt_withdrawal = 0x7f130e70;
        public static int receipt_worker_tips_percent_title = 0x7f130e71;
    }

    /**
     * Ресурсы стилей.
     */
    public static final class style {

        private style(){}

        public static int ReceiptCashTextViewTiny = 0x7f140487;
        public static int ReceiptCorrection = 0x7f140488;
        public static int ReceiptCorrectionTiny = 0x7f140489;
        public static int ReceiptCorrectionTinyV2 = 0x7f14048a;
        public static int ReceiptCorrectionV2 = 0x7f14048b;
        public static int ReceiptCross = 0x7f14048c;
        public static int ReceiptCrossV2 = 0x7f14048d;
        public static int ReceiptDiscount = 0x7f14048f;
        public static int ReceiptDiscountV2 = 0x7f140490;
        public static int ReceiptHeaderDate = 0x7f140491;
        public static int ReceiptHeaderDateV2 = 0x7f140492;
        public static int ReceiptHeaderDay = 0x7f140493;
        public static int ReceiptHeaderDayV2 = 0x7f140494;
        public static int ReceiptHeaderMonth = 0x7f140495;
        public static int ReceiptHeaderMonthV2 = 0x7f140496;
        public static int ReceiptHeaderStatusIcon = 0x7f140497;
        public static int ReceiptHeaderStatusIconV2 = 0x7f140498;
        public static int ReceiptHeaderStatusLightText = 0x7f140499;
        public static int ReceiptHeaderStatusLightTextV2 = 0x7f14049a;
        public static int ReceiptHeaderStatusText = 0x7f14049b;
        public static int ReceiptHeaderStatusTextV2 = 0x7f14049c;
        public static int ReceiptHeaderTime = 0x7f14049d;
        public static int ReceiptHeaderTimeV2 = 0x7f14049e;
        public static int ReceiptKopeckAppearance = 0x7f14049f;
        public static int ReceiptKopeckAppearanceSmallWithoutColorOverride = 0x7f1404a0;
        public static int ReceiptKopeckMainSum = 0x7f1404a1;
        public static int ReceiptKopeckPurchase = 0x7f1404a2;
        public static int ReceiptKopeckWorkerTips = 0x7f1404a3;
        public static int ReceiptOneLineTextView = 0x7f1404a5;
        public static int ReceiptPanelCross = 0x7f1404a6;
        public static int ReceiptPaymentBlack = 0x7f1404a7;
        public static int ReceiptPaymentBlackV2 = 0x7f1404a8;
        public static int ReceiptPurchaseCount = 0x7f1404a9;
        public static int ReceiptPurchaseCountV2 = 0x7f1404aa;
        public static int ReceiptPurchaseName = 0x7f1404ab;
        public static int ReceiptPurchaseNameV2 = 0x7f1404ac;
        public static int ReceiptPurchaseUnit = 0x7f1404ad;
        public static int ReceiptPurchaseUnitPrice = 0x7f1404ae;
        public static int ReceiptPurchaseUnitPriceV2 = 0x7f1404af;
        public static int ReceiptPurchaseUnitV2 = 0x7f1404b0;
        public static int ReceiptPurchaseValue = 0x7f1404b1;
        public static int ReceiptPurchaseValueV2 = 0x7f1404b2;
        public static int ReceiptReturn = 0x7f1404b4;
        public static int ReceiptReturnV2 = 0x7f1404b5;
        public static int ReceiptSpecifications = 0x7f1404b6;
        public static int ReceiptSummaryBankCardBonus = 0x7f1404b7;
        public static int ReceiptSummaryBankCardBonusV2 = 0x7f1404b8;
        public static int ReceiptSummaryBuyerName = 0x7f1404b9;
        public static int ReceiptSummaryBuyerNameV2 = 0x7f1404ba;
        public static int ReceiptSummaryComment = 0x7f1404bb;
        public static int ReceiptSummaryCommentV2 = 0x7f1404bc;
        public static int ReceiptSummaryPayment = 0x7f1404bd;
        public static int ReceiptSummaryPaymentComment = 0x7f1404be;
        public static int ReceiptSummaryPaymentCommentV2 = 0x7f1404bf;
        public static int ReceiptSummaryPaymentV2 = 0x7f1404c0;
        public static int ReceiptSummaryToPaySum = 0x7f1404c1;
        public static int ReceiptSummaryToPaySumV2 = 0x7f1404c2;
        public static int ReceiptWorkerName = 0x7f1404c4;
        public static int ReceiptWorkerNameV2 = 0x7f1404c5;
        public static int ReceiptWorkerPosition = 0x7f1404c6;
        public static int ReceiptWorkerPositionV2 = 0x7f1404c7;
        public static int ReceiptWorkerTipsComment = 0x7f1404c8;
        public static int ReceiptWorkerTipsCommentV2 = 0x7f1404c9;
        public static int ReceiptWorkerTipsPercent = 0x7f1404ca;
        public static int ReceiptWorkerTipsPercentV2 = 0x7f1404cb;
        public static int ReceiptWorkerTipsSum = 0x7f1404cc;
        public static int ReceiptWorkerTipsSumV2 = 0x7f1404cd;
        public static int Receipt_SF_Kopeck_sizeCaption1_colorLink3_scaleOn = 0x7f1404ce;
        public static int receipt_OneLine_NoFontPadding = 0x7f140acb;
        public static int receipt_SF_Kopeck_sizeCaption1_colorLink1_scaleOn = 0x7f140acc;
        public static int receipt_SF_Kopeck_sizeCaption1_colorLink2_scaleOn = 0x7f140acd;
        public static int receipt_SF_M_readOnlyColor_scaleOn = 0x7f140ace;
        public static int receipt_SF_M_secondaryColor_scaleOn = 0x7f140acf;
        public static int receipt_SF_sizeBody1_colorBlack0_scaleOn = 0x7f140ad0;
        public static int receipt_SF_sizeBody1_colorLink1_scaleOn = 0x7f140ad1;
        public static int receipt_SF_sizeBody1_secondaryColor_scaleOn = 0x7f140ad2;
        public static int receipt_SF_sizeCaption2_colorBlack3_scaleOff = 0x7f140ad3;
        public static int receipt_panel_SF_sizeBody1_colorBlack0_scaleOn = 0x7f140ad4;
        public static int receipt_panel_SF_sizeBody1_colorBlack3_scaleOn = 0x7f140ad5;
    }
}
