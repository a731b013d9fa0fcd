package ru.gardetra.sbis.socnet_comment;

public final class R {

    public static final class dimen {
        public static int socnet_comment_answer_offset = 2131167664;
        public static int socnet_comment_pending_scroll_threshold = 2131167665;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int socnet_comment_item_bg = 2131232048;

        private drawable() {
        }
    }

    public static final class id {
        public static int socnet_comment_action_block_container = 2131366105;
        public static int socnet_comment_additional_options_separator = 2131366106;
        public static int socnet_comment_attachments = 2131366107;
        public static int socnet_comment_author = 2131366108;
        public static int socnet_comment_author_container = 2131366109;
        public static int socnet_comment_author_data_container = 2131366110;
        public static int socnet_comment_bottom_options_list = 2131366111;
        public static int socnet_comment_date = 2131366112;
        public static int socnet_comment_image = 2131366113;
        public static int socnet_comment_menu_icon = 2131366114;
        public static int socnet_comment_menu_item_text = 2131366115;
        public static int socnet_comment_progress_answer = 2131366116;
        public static int socnet_comment_rating_panel = 2131366117;
        public static int socnet_comment_recipients = 2131366118;
        public static int socnet_comment_separator = 2131366119;
        public static int socnet_comment_show_answer = 2131366120;
        public static int socnet_comment_status_icon = 2131366121;
        public static int socnet_comment_text = 2131366122;
        public static int socnet_comment_title = 2131366123;
        public static int socnet_comment_top_options_list = 2131366124;

        private id() {
        }
    }

    public static final class integer {
        public static int socnet_comment_rating_diff_max_count = 2131427453;
        public static int socnet_comment_rating_item_max_count = 2131427454;

        private integer() {
        }
    }

    public static final class layout {
        public static int socnet_comment_additional_option_item = 2131559523;
        public static int socnet_comment_answer_header_item = 2131559524;
        public static int socnet_comment_answer_item = 2131559525;
        public static int socnet_comment_author_container = 2131559526;
        public static int socnet_comment_item = 2131559527;
        public static int socnet_comment_list_empty = 2131559528;
        public static int socnet_comment_option_item = 2131559529;
        public static int socnet_comment_options_content = 2131559530;
        public static int socnet_comment_rating_layout = 2131559531;

        private layout() {
        }
    }

    public static final class string {
        public static int socnet_comment_answer_header_label = 2131955577;
        public static int socnet_comment_complain = 2131955578;
        public static int socnet_comment_copy = 2131955579;
        public static int socnet_comment_delete = 2131955580;
        public static int socnet_comment_delete_dialog_admin_button_cancel = 2131955581;
        public static int socnet_comment_delete_dialog_admin_button_comment = 2131955582;
        public static int socnet_comment_delete_dialog_admin_button_thread = 2131955583;
        public static int socnet_comment_delete_dialog_admin_title = 2131955584;
        public static int socnet_comment_delete_dialog_question = 2131955585;
        public static int socnet_comment_delete_error = 2131955586;
        public static int socnet_comment_edit = 2131955587;
        public static int socnet_comment_list_empty_message = 2131955588;
        public static int socnet_comment_resend = 2131955589;
        public static int socnet_comment_send_error = 2131955590;
        public static int socnet_comment_send_success = 2131955591;
        public static int socnet_comment_text_copied_to_clipboard = 2131955592;

        private string() {
        }
    }

    public static final class style {
        public static int SocnetCommentAnswerItemStyle = 2132018973;
        public static int SocnetCommentAuthorTextStyle = 2132018974;
        public static int SocnetCommentDateStyle = 2132018975;
        public static int SocnetCommentInfoMessageTextViewStyle = 2132018976;
        public static int SocnetCommentPersonPhoto = 2132018977;
        public static int SocnetCommentPersonPhoto_Answer = 2132018978;
        public static int SocnetCommentPersonPhoto_Comment = 2132018979;
        public static int SocnetCommentRecipientStyle = 2132018980;
        public static int SocnetCommentStatusIconStyle = 2132018981;
        public static int SocnetCommentTextStyle = 2132018982;

        private style() {
        }
    }

    private R() {
    }
}
