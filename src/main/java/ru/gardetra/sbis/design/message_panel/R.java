package ru.gardetra.sbis.design.message_panel;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int design_message_panel_attachments_margin_vertical = 2131165975;
        public static int design_message_panel_edit_text_margin_horizontal = 2131165979;
        public static int design_message_panel_edit_text_padding_vertical = 2131165980;
        public static int design_message_panel_record_button_margin_end = 2131165985;
        public static int design_message_panel_record_button_width = 2131165986;
        public static int design_message_panel_sign_button_padding_end = 2131165987;
        public static int design_message_panel_sign_button_padding_start = 2131165988;
        public static int design_message_panel_sign_button_padding_top = 2131165989;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int design_message_panel_cursor_drawable = 2131231229;
        public static int design_message_panel_ic_send = 2131231230;
        public static int design_message_panel_ic_send_disabled = 2131231231;
        public static int design_message_panel_ic_send_disabled_for_selector = 2131231232;
        public static int design_message_panel_ic_send_enabled = 2131231233;
        public static int design_message_panel_ic_send_pressed_for_selector = 2131231234;
    }

    public static final class id {
        private id() {
        }

        public static int design_message_panel_attach_button_view = 2131363578;
        public static int design_message_panel_attachments_view = 2131363579;
        public static int design_message_panel_audio_record_button = 2131363580;
        public static int design_message_panel_edit_text_view = 2131363584;
        public static int design_message_panel_message_container_view = 2131363585;
        public static int design_message_panel_quick_reply_button = 2131363586;
        public static int design_message_panel_quote_view = 2131363587;
        public static int design_message_panel_recipients_view = 2131363593;
        public static int design_message_panel_send_button = 2131363594;
        public static int design_message_panel_sign_button = 2131363595;
        public static int design_message_panel_top_divider = 2131363596;
        public static int design_message_panel_video_record_button = 2131363597;
    }

    public static final class plurals {
        private plurals() {
        }

        public static int design_message_panel_chat_participants = 2131820567;
    }

    public static final class string {
        private string() {
        }

        public static int design_message_panel_action_accept_signature = 2131953148;
        public static int design_message_panel_action_reject_signature = 2131953149;
        public static int design_message_panel_all_files_already_attached = 2131953150;
        public static int design_message_panel_attachment_each_file_size_limit = 2131953151;
        public static int design_message_panel_attachment_files_size_limit = 2131953152;
        public static int design_message_panel_attachment_some_files_size_limit = 2131953153;
        public static int design_message_panel_attachment_upload_error = 2131953154;
        public static int design_message_panel_channel_private = 2131953156;
        public static int design_message_panel_chat_add_participants_failure = 2131953157;
        public static int design_message_panel_comment_edit_message = 2131953158;
        public static int design_message_panel_delete_dialog_forever = 2131953159;
        public static int design_message_panel_document_signing_action_request = 2131953160;
        public static int design_message_panel_document_signing_action_sign = 2131953161;
        public static int design_message_panel_document_signing_action_sign_and_request = 2131953162;
        public static int design_message_panel_editing_message_title = 2131953163;
        public static int design_message_panel_enter_message_hint = 2131953164;
        public static int design_message_panel_error_data_receive = 2131953165;
        public static int design_message_panel_error_send_message = 2131953166;
        public static int design_message_panel_file_already_attached = 2131953167;
        public static int design_message_panel_selected_message_action_delete_from_archive = 2131953172;
        public static int design_message_panel_selected_message_action_delete_from_everyone = 2131953173;
        public static int design_message_panel_signatures_list_title_my_certificates = 2131953174;
        public static int design_message_panel_some_files_already_attached = 2131953175;
        public static int design_message_panel_to_many_attachments = 2131953176;
        public static int recorder_hint_message = 2131955314;
    }

    public static final class style {
        private style() {
        }

        public static int MessagePanelDefaultTheme = 2132018064;
        public static int MessagePanelInputStyle = 2132018066;
        public static int MessagePanelSendButtonStyle = 2132018068;
    }
}
