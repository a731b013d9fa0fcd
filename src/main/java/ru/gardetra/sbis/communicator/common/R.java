package ru.gardetra.sbis.communicator.common;

/**
 * Class containing resources of the library.
 *
 * @noinspection ALL
 */
public final class R {
    private R() {}

    public static final class attr {
        public static int communicatorFastScrollDownTheme = 0x7f0404e5;

        private attr() {}
    }

    public static final class color {
        public static int communicator_common_emotion_text_angry = 0x7f060167;
        public static int communicator_common_emotion_text_laugh = 0x7f060168;
        public static int communicator_common_emotion_text_like = 0x7f060169;
        public static int communicator_common_emotion_text_shocked = 0x7f06016a;

        private color() {}
    }

    public static final class dimen {
        public static int communicator_certificate_view_owner_text_margin_left = 0x7f0701b2;
        public static int communicator_container_view_padding_horizontal = 0x7f0701c0;
        public static int communicator_container_view_padding_vertical = 0x7f0701c1;
        public static int communicator_container_view_width = 0x7f0701c2;
        public static int communicator_image_attachment_view_certificate_container_margin = 0x7f0701e9;
        public static int communicator_image_attachment_view_certificate_count_view_horizontal_padding = 0x7f0701ea;
        public static int communicator_image_attachment_view_certificate_count_view_margin_bottom = 0x7f0701eb;
        public static int communicator_message_item_signature_badge_right_margin = 0x7f070207;
        public static int communicator_short_attachment_view_certificate_container_margin = 0x7f07021c;
        public static int communicator_short_attachment_view_certificate_counter_text_size = 0x7f07021d;
        public static int communicator_signing_buttons_min_height = 0x7f070224;

        private dimen() {}
    }

    public static final class drawable {
        public static int channel_shortcut_icon = 0x7f080169;
        public static int contact_shortcut_icon = 0x7f0801cb;

        private drawable() {}
    }

    public static final class id {
        public static int communicator_checkbox_layout_id = 0x7f0a049f;
        public static int communicator_document_plate_view_id = 0x7f0a04de;
        public static int communicator_document_plate_view_left_icon_id = 0x7f0a04df;
        public static int communicator_document_plate_view_right_icon_id = 0x7f0a04e0;
        public static int communicator_document_plate_view_solo_title_id = 0x7f0a04e1;
        public static int communicator_document_plate_view_subtitle_id = 0x7f0a04e2;
        public static int communicator_document_plate_view_title_id = 0x7f0a04e3;
        public static int communicator_image_attachment_view_certificate_counter_id = 0x7f0a04ed;
        public static int communicator_image_attachment_view_my_badge_id = 0x7f0a04ee;
        public static int communicator_image_attachment_view_other_badge_id = 0x7f0a04ef;
        public static int communicator_message_block_certificate_id = 0x7f0a04f5;
        public static int communicator_message_block_container_id = 0x7f0a04f6;
        public static int communicator_message_block_detailed_attachment_id = 0x7f0a04f7;
        public static int communicator_message_block_image_attachment_id = 0x7f0a04f8;
        public static int communicator_message_block_link_id = 0x7f0a04f9;
        public static int communicator_message_block_quote_id = 0x7f0a04fa;
        public static int communicator_message_block_signing_accept_button_id = 0x7f0a04fb;
        public static int communicator_message_block_signing_buttons_id = 0x7f0a04fc;
        public static int communicator_message_block_signing_reject_button_id = 0x7f0a04fd;
        public static int communicator_message_block_text_id = 0x7f0a04fe;
        public static int communicator_overlay_detail_container_id = 0x7f0a0506;

        private id() {}
    }

    public static final class style {
        public static int CommunicatorDocumentPlateIconStyle = 0x7f14024d;
        public static int CommunicatorDocumentPlateLeftIconStyle = 0x7f14024e;
        public static int CommunicatorDocumentPlateRightIconStyle = 0x7f14024f;
        public static int CommunicatorDocumentPlateSoloTitle = 0x7f140250;
        public static int CommunicatorDocumentPlateTextStyle = 0x7f140251;
        public static int CommunicatorDocumentPlateTitle = 0x7f140252;
        public static int CommunicatorDocumentPlateViewStyle = 0x7f140253;
        public static int CommunicatorEmotionText = 0x7f140254;
        public static int CommunicatorEmotionText_Angry = 0x7f140255;
        public static int CommunicatorEmotionText_Laugh = 0x7f140256;
        public static int CommunicatorEmotionText_Like = 0x7f140257;
        public static int CommunicatorEmotionText_Shocked = 0x7f140258;

        private style() {}
    }
}
