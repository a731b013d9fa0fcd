package ru.gardetra.sbis.design.cloud_view;

public final class R {
    private R() {}

    public static final class attr {
        public static int CloudDateTimeView_isDate = 0x7f040023;
        public static int CloudStatusView_editedIconStyle = 0x7f040024;
        public static int CloudStatusView_iconsHorizontalPadding = 0x7f040025;
        public static int CloudStatusView_messageStateStyle = 0x7f040026;
        public static int CloudStatusView_notReadIconStyle = 0x7f040027;
        public static int CloudStatusView_outcome = 0x7f040028;
        public static int CloudStatusView_sendingIconStyle = 0x7f040029;
        public static int CloudStatusView_undeliveredIconStyle = 0x7f04002a;
        public static int CloudTitleView_authorStyle = 0x7f04002b;
        public static int CloudTitleView_outcome = 0x7f04002c;
        public static int CloudTitleView_receiverStyle = 0x7f04002d;
        public static int CloudView_backgroundColor = 0x7f04002e;
        public static int CloudView_dateColor = 0x7f04002f;
        public static int CloudView_deliveryIcon = 0x7f040030;
        public static int CloudView_editIcon = 0x7f040031;
        public static int CloudView_errorIconColor = 0x7f040032;
        public static int CloudView_iconColor = 0x7f040033;
        public static int CloudView_maxVisibleAttachmentsCount = 0x7f040034;
        public static int CloudView_outcome = 0x7f040035;
        public static int CloudView_readIcon = 0x7f040036;
        public static int CloudView_sendingIcon = 0x7f040037;
        public static int CloudView_showAttachmentsUploadProgress = 0x7f040038;
        public static int CloudView_statusColor = 0x7f040039;
        public static int CloudView_subtitleColor = 0x7f04003a;
        public static int CloudView_timeColor = 0x7f04003b;
        public static int CloudView_titleColor = 0x7f04003c;
        public static int CloudView_undeliveredBackgroundColor = 0x7f04003d;
        public static int incomeCloudViewTheme = 0x7f0407cd;
        public static int outcomeCloudViewTheme = 0x7f040acf;

        private attr() {}
    }

    public static final class color {
        public static int cloud_view_signature_accept_button_text_color = 0x7f060139;
        public static int cloud_view_signature_reject_button_text_color = 0x7f06013a;

        private color() {}
    }

    public static final class dimen {
        public static int cloud_view_attachment_max_width = 0x7f070189;
        public static int cloud_view_attachments_collage_margin_top = 0x7f07018a;
        public static int cloud_view_attachments_collage_placeholder_size_big = 0x7f07018b;
        public static int cloud_view_attachments_collage_placeholder_size_small = 0x7f07018c;
        public static int cloud_view_big_horizontal_margin = 0x7f07018d;
        public static int cloud_view_border_corner_radius = 0x7f07018e;
        public static int cloud_view_certificate_view_margin_top = 0x7f07018f;
        public static int cloud_view_certificate_view_owner_text_margin_left = 0x7f070190;
        public static int cloud_view_icon_is_delivery_text_size = 0x7f070191;
        public static int cloud_view_icon_size = 0x7f070192;
        public static int cloud_view_icon_text_size = 0x7f070193;
        public static int cloud_view_income_end_spacing_width = 0x7f070194;
        public static int cloud_view_message_item_signature_badge_right_margin = 0x7f070195;
        public static int cloud_view_outcome_status_min_height = 0x7f070196;
        public static int cloud_view_outcome_status_min_width = 0x7f070197;
        public static int cloud_view_signing_buttons_margin_top = 0x7f070198;
        public static int cloud_view_signing_buttons_width = 0x7f070199;
        public static int cloud_view_undelivered_icon_width = 0x7f07019a;

        private dimen() {}
    }

    public static final class drawable {
        public static int cloud_view_ic_reply = 0x7f080187;
        public static int cloud_view_income_bg = 0x7f080188;
        public static int cloud_view_outcome_bg = 0x7f080189;
        public static int cloud_view_undelivered_bg = 0x7f08018a;

        private drawable() {}
    }

    public static final class id {
        public static int cloud_view_background_income = 0x7f0a0448;
        public static int cloud_view_background_outcome = 0x7f0a0449;
        public static int cloud_view_content = 0x7f0a044a;
        public static int cloud_view_date = 0x7f0a044b;
        public static int cloud_view_image_attachment_view_certificate_counter_id = 0x7f0a044c;
        public static int cloud_view_image_attachment_view_my_badge_id = 0x7f0a044d;
        public static int cloud_view_image_attachment_view_other_badge_id = 0x7f0a044e;
        public static int cloud_view_message_block_attachment_preview_id = 0x7f0a044f;
        public static int cloud_view_message_block_audio_message_id = 0x7f0a0450;
        public static int cloud_view_message_block_badge_view_id = 0x7f0a0452;
        public static int cloud_view_message_block_certificate_id = 0x7f0a0453;
        public static int cloud_view_message_block_container_id = 0x7f0a0454;
        public static int cloud_view_message_block_detailed_attachment_id = 0x7f0a0455;
        public static int cloud_view_message_block_grant_access_allow_button_id = 0x7f0a0456;
        public static int cloud_view_message_block_grant_access_buttons_id = 0x7f0a0457;
        public static int cloud_view_message_block_grant_access_deny_button_id = 0x7f0a0458;
        public static int cloud_view_message_block_link_id = 0x7f0a0459;
        public static int cloud_view_message_block_owner_info_id = 0x7f0a045a;
        public static int cloud_view_message_block_quote_id = 0x7f0a045b;
        public static int cloud_view_message_block_rich_view_layout_id = 0x7f0a045c;
        public static int cloud_view_message_block_signing_accept_button_id = 0x7f0a045d;
        public static int cloud_view_message_block_signing_buttons_id = 0x7f0a045e;
        public static int cloud_view_message_block_signing_reject_button_id = 0x7f0a045f;
        public static int cloud_view_message_block_text_id = 0x7f0a0460;
        public static int cloud_view_person_photo = 0x7f0a0461;
        public static int cloud_view_status = 0x7f0a0462;
        public static int cloud_view_time = 0x7f0a0463;
        public static int cloud_view_title = 0x7f0a0464;

        private id() {}
    }

    public static final class string {
        public static int cloud_view_action_accept_signature = 0x7f130345;
        public static int cloud_view_action_deny_access = 0x7f130346;
        public static int cloud_view_action_grant_access = 0x7f130347;
        public static int cloud_view_action_reject_signature = 0x7f130348;
        public static int cloud_view_document_signing_action_request = 0x7f130349;
        public static int cloud_view_document_signing_action_sign = 0x7f13034a;
        public static int cloud_view_document_signing_action_sign_and_request = 0x7f13034b;
        public static int cloud_view_undeliveredText = 0x7f13034c;

        private string() {}
    }

    public static final class style {
        public static int CloudViewContainerStyle = 0x7f140230;
        public static int CloudViewEditedIconStyle = 0x7f140231;
        public static int CloudViewIconStyle = 0x7f140232;
        public static int CloudViewIncomingStyle = 0x7f140233;
        public static int CloudViewMessageState = 0x7f140234;
        public static int CloudViewNotReadIconStyle = 0x7f140235;
        public static int CloudViewOutcomeStyle = 0x7f140236;
        public static int CloudViewReceiverStyle = 0x7f140237;
        public static int DefaultCloudViewTheme = 0x7f1402af;
        public static int DefaultCloudViewTheme_Income = 0x7f1402b0;
        public static int DefaultCloudViewTheme_Outcome = 0x7f1402b1;
        public static int IncomeCloudViewAuthorStyle = 0x7f14034c;
        public static int IncomeCloudViewCellStyle = 0x7f14034d;
        public static int IncomeCloudViewDateStyle = 0x7f14034e;
        public static int IncomeCloudViewPersonPhoto = 0x7f14034f;
        public static int IncomeCloudViewStatusStyle = 0x7f140350;
        public static int IncomeCloudViewTextStyle = 0x7f140351;
        public static int IncomeCloudViewTimeStyle = 0x7f140352;
        public static int IncomeCloudViewTitleStyle = 0x7f140353;
        public static int OutcomeCloudViewAuthorStyle = 0x7f14041e;
        public static int OutcomeCloudViewCellStyle = 0x7f14041f;
        public static int OutcomeCloudViewDateStyle = 0x7f140420;
        public static int OutcomeCloudViewSendingIconStyle = 0x7f140421;
        public static int OutcomeCloudViewStatusStyle = 0x7f140422;
        public static int OutcomeCloudViewTextStyle = 0x7f140423;
        public static int OutcomeCloudViewTimeStyle = 0x7f140424;
        public static int OutcomeCloudViewTitleStyle = 0x7f140425;
        public static int OutcomeCloudViewUndeliveredStyle = 0x7f140426;
        public static int ThreadCreationServiceDateStyle = 0x7f140900;
        public static int ThreadCreationServiceIconStyle = 0x7f140901;
        public static int ThreadCreationServiceTextStyle = 0x7f140902;
        public static int ThreadDocumentIconStyle = 0x7f140903;
        public static int ThreadIconStyle = 0x7f140904;
        public static int ThreadMessageCountStyle = 0x7f140905;
        public static int ThreadMessageStyle = 0x7f140906;
        public static int ThreadMessagesIconStyle = 0x7f140907;
        public static int ThreadTitleStyle = 0x7f140908;

        private style() {}
    }

    public static final class styleable {
        public static int[] CloudDateTimeView = {0x7f040023};
        public static int CloudDateTimeView_CloudDateTimeView_isDate = 0;
        public static int[] CloudStatusView = {0x7f040024, 0x7f040025, 0x7f040026, 0x7f040027, 0x7f040028, 0x7f040029, 0x7f04002a};
        public static int CloudStatusView_CloudStatusView_editedIconStyle = 0;
        public static int CloudStatusView_CloudStatusView_iconsHorizontalPadding = 1;
        public static int CloudStatusView_CloudStatusView_messageStateStyle = 2;
        public static int CloudStatusView_CloudStatusView_notReadIconStyle = 3;
        public static int CloudStatusView_CloudStatusView_outcome = 4;
        public static int CloudStatusView_CloudStatusView_sendingIconStyle = 5;
        public static int CloudStatusView_CloudStatusView_undeliveredIconStyle = 6;
        public static int[] CloudTitleView = {0x7f04002b, 0x7f04002c, 0x7f04002d};
        public static int CloudTitleView_CloudTitleView_authorStyle = 0;
        public static int CloudTitleView_CloudTitleView_outcome = 1;
        public static int CloudTitleView_CloudTitleView_receiverStyle = 2;
        public static int[] CloudView = {0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040031, 0x7f040032, 0x7f040033, 0x7f040034, 0x7f040035, 0x7f040036, 0x7f040037, 0x7f040038, 0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d};
        public static int CloudView_CloudView_backgroundColor = 0;
        public static int CloudView_CloudView_dateColor = 1;
        public static int CloudView_CloudView_deliveryIcon = 2;
        public static int CloudView_CloudView_editIcon = 3;
        public static int CloudView_CloudView_errorIconColor = 4;
        public static int CloudView_CloudView_iconColor = 5;
        public static int CloudView_CloudView_maxVisibleAttachmentsCount = 6;
        public static int CloudView_CloudView_outcome = 7;
        public static int CloudView_CloudView_readIcon = 8;
        public static int CloudView_CloudView_sendingIcon = 9;
        public static int CloudView_CloudView_showAttachmentsUploadProgress = 10;
        public static int CloudView_CloudView_statusColor = 11;
        public static int CloudView_CloudView_subtitleColor = 12;
        public static int CloudView_CloudView_timeColor = 13;
        public static int CloudView_CloudView_titleColor = 14;
        public static int CloudView_CloudView_undeliveredBackgroundColor = 15;

        private styleable() {}
    }
}
