package ru.gardetra.sbis.communicator.core;

/**
 * Class containing resources of the library.
 */
public final class R {
    private R() {}

    public static final class id {
        public static int communicator_contact_view_conversation_icon_id = 0x7f0a04a1;
        public static int communicator_contact_view_id = 0x7f0a04a2;
        public static int communicator_contact_view_person_view_id = 0x7f0a04a3;
        public static int communicator_contact_view_side_attribute_id = 0x7f0a04a4;
        public static int communicator_contact_view_subtitle_id = 0x7f0a04a5;
        public static int communicator_contact_view_subtitle_second_line_id = 0x7f0a04a6;
        public static int communicator_contact_view_title_id = 0x7f0a04a7;
        public static int communicator_contact_view_video_call_icon_id = 0x7f0a04a8;
        public static int communicator_content_container_separator = 0x7f0a04a9;
        public static int communicator_details_fragment_container = 0x7f0a04dc;
        public static int communicator_details_fragment_stub = 0x7f0a04dd;
        public static int communicator_extended_contacts_search_description = 0x7f0a04e5;
        public static int communicator_extended_contacts_search_find_button = 0x7f0a04e6;
        public static int communicator_filters_list = 0x7f0a04ea;
        public static int communicator_main_container = 0x7f0a04f4;
        public static int communicator_master_fragment_container = 0x7f0a04f5;
        public static int communicator_navigation_fab = 0x7f0a0506;
        public static int communicator_new_contacts_extended_search = 0x7f0a0507;
        public static int communicator_result_header = 0x7f0a050b;
        public static int communicator_result_header_text = 0x7f0a050c;
        public static int communicator_search_field_button_cancel = 0x7f0a050f;
        public static int communicator_search_field_edit_text = 0x7f0a0510;
        public static int communicator_search_field_email = 0x7f0a0511;
        public static int communicator_search_field_name = 0x7f0a0512;
        public static int communicator_search_field_phone = 0x7f0a0513;
        public static int communicator_search_field_root_view = 0x7f0a0514;
        public static int communicator_separator1 = 0x7f0a0517;
        public static int communicator_separator2 = 0x7f0a0518;
        public static int communicator_separator3 = 0x7f0a0519;
        public static int communicator_separator4 = 0x7f0a051a;
        public static int communicator_separator5 = 0x7f0a051b;
        public static int communicator_separator6 = 0x7f0a051c;
        public static int communicator_separator7 = 0x7f0a051d;
        public static int communicator_toolbar_placeholder = 0x7f0a054a;
        public static int themes_registry_conversation_item_attachments_id = 0x7f0a126d;
        public static int themes_registry_conversation_item_date_layout_id = 0x7f0a126e;
        public static int themes_registry_conversation_item_document_icon_layout_id = 0x7f0a126f;
        public static int themes_registry_conversation_item_document_name_layout_id = 0x7f0a1270;
        public static int themes_registry_conversation_item_i_am_author_layout_id = 0x7f0a1271;
        public static int themes_registry_conversation_item_message_layout_id = 0x7f0a1272;
        public static int themes_registry_conversation_item_notice_view_id = 0x7f0a1273;
        public static int themes_registry_conversation_item_person_view_photo_id = 0x7f0a1274;
        public static int themes_registry_conversation_item_service_type_layout_id = 0x7f0a1275;
        public static int themes_registry_conversation_item_socnet_third_line_layout_id = 0x7f0a1276;
        public static int themes_registry_conversation_item_time_layout_id = 0x7f0a1277;
        public static int themes_registry_conversation_item_title_layout_id = 0x7f0a1278;
        public static int themes_registry_conversation_item_unread_count_layout_id = 0x7f0a1279;
        public static int themes_registry_conversation_item_unread_status_icon_layout_id = 0x7f0a127a;
        public static int themes_registry_conversation_item_view_id = 0x7f0a127b;

        private id() {}
    }

    public static final class layout {
        public static int communicator_fragment_filter_list = 0x7f0d0172;
        public static int communicator_fragment_host = 0x7f0d0173;
        public static int communicator_new_contacts_extended_search = 0x7f0d0176;
        public static int communicator_search_field = 0x7f0d0177;

        private layout() {}
    }

    public static final class style {
        public static int ContactConversationIconStyle = 0x7f140284;
        public static int ContactIconStyle = 0x7f140285;
        public static int ContactRoleIconStyle = 0x7f140286;
        public static int ContactSubtitleSecondStyle = 0x7f140287;
        public static int ContactSubtitleStyle = 0x7f140288;
        public static int ContactTitleStyle = 0x7f140289;
        public static int ContactVideoCallIconStyle = 0x7f14028a;
        public static int ContactViewStyle = 0x7f14028b;

        private style() {}
    }
}
