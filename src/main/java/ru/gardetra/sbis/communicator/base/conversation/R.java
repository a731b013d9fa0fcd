package ru.gardetra.sbis.communicator.base.conversation;

public final class R {

    private R(){}

    public static final class layout {

        public static int communicator_base_message_list_item_incoming = 2131558754;
        public static int communicator_base_message_list_item_outgoing = 2131558755;

        public static int communicator_base_message_list_item_service = 2131558756;
        public static int communicator_base_message_chat_bot_buttons = 2131558753;
        public static int communicator_base_conersation_item_list_paging_error = 2131558752;
        private layout() {}
    }

    public static final class drawable {

        public static int conversation_title_cursor_drawable = 2131231182;
        private drawable() {}
    }

    public static final class id {

        public static int communicator_conversation_messages_recycler_view_id = 2131362987;

        public static int communicator_delete_message_or_dialog_for_all_id = 2131363032;
        public static int communicator_delete_message_or_dialog_for_me_id = 2131363033;
        public static int communicator_delete_message_or_dialog_negative_id = 2131363034;
        public static int communicator_message_cloud = 2131363073;
        public static int communicator_service_message_text = 2131363103;
        public static int communicator_service_message_icon = 2131363102;
        public static int communicator_crm_chat_bot_buttons = 2131362991;

        public static int communicator_message = 2131363062;
        public static int communicator_video_message_cloud = 2131363147;
        public static int communicator_message_item_container = 2131363075;
        public static int communicator_message_item_date = 2131363076;
        public static int communicator_message_item_time = 2131363077;
        public static int communicator_title_edit_text_id = 2131363144;

        public static int communicator_fast_forward_down =  2131363047;
        public static int communicator_fast_forward_down_container =  2131363048;
        public static int communicator_fast_forward_down_counter =  2131363049;


        private id() {}

        public static int communicator_base_conversation_error_stub_view = 2131362973;
        public static int communicator_base_conversation_list_paging_error_container = 2131362974;
    }

    public static final class style {
        public static int ConversationTitleEditTextStyle = 2132017823;
        private style() {}
    }

    public static final class string {
        public static int communicator_one_typing = 2131952882;
        public static int communicator_few_typing = 2131952843;
        private string() {}
    }

    public static final class plurals {

        public static int communicator_participants_count = 2131820559;
        public static int communicator_typing = 2131820560;

        private plurals() {}
    }
}
