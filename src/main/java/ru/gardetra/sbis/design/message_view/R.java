package ru.gardetra.sbis.design.message_view;

/**
 * Хелпер-класс для доступа к ресурсам.
 */
public final class R {

    private R() {
    }

    public static final class dimen {

        private dimen() {
        }

        public static int design_message_view_dual_message_item_incoming_body_margin_left = 0x7f070326;
        public static int design_message_view_dual_message_item_incoming_body_margin_left_min = 0x7f070327;
        public static int design_message_view_message_item_group_padding_right = 0x7f070328;
        public static int design_message_view_start_padding_greeting_view = 0x7f070329;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int design_message_view_greeting_bg = 0x7f080203;
    }

    public static final class id {

        private id() {
        }

        public static int design_message_cloud = 0x7f0a06f9;
        public static int design_message_view_attachment_item_container = 0x7f0a070e;
        public static int design_message_view_chat_bot_buttons = 0x7f0a070f;
        public static int design_message_view_message_chat_bot_buttons_container = 0x7f0a0710;
        public static int design_message_view_message_cloud_rate = 0x7f0a0711;
        public static int design_message_view_message_item_container = 0x7f0a0712;
        public static int design_message_view_message_item_date = 0x7f0a0713;
        public static int design_message_view_message_item_time = 0x7f0a0714;
        public static int design_message_view_message_materials_item_date = 0x7f0a0715;
        public static int design_message_view_message_materials_item_time = 0x7f0a0716;
        public static int design_message_view_service_message_icon = 0x7f0a0717;
        public static int design_message_view_service_message_materials_content = 0x7f0a0718;
        public static int design_message_view_service_message_text = 0x7f0a0719;
        public static int design_message_view_service_rate_request_button = 0x7f0a071a;
        public static int design_video_message_cloud = 0x7f0a0738;
    }

    public static final class layout {

        private layout() {
        }

        public static int design_message_view_chat_bot_buttons = 0x7f0d01db;
        public static int design_message_view_service_materials = 0x7f0d01dc;
        public static int design_message_view_service_message = 0x7f0d01dd;
    }

    public static final class string {

        private string() {
        }

        public static int design_message_rate_request_button_title = 0x7f13061a;
        public static int design_message_view_chat_members_more = 0x7f13061b;
        public static int design_message_view_chat_restore = 0x7f13061c;
    }
}
