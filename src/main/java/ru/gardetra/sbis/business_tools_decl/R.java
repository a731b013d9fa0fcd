package ru.gardetra.sbis.business_tools_decl;

/**
 * Resources.
 */
public final class R {
    private R() { }

    /**
     * String resources.
     */
    public static final class string {
        private string() { }

        public static int business_tools_decl_confirmation_overdue_response_time_message = 2131952102;
        public static int business_tools_decl_requirement_confirmation_term_message = 2131952103;
        public static int business_tools_decl_requirement_mark_as_finished_btn_title = 2131952104;
        public static int business_tools_decl_requirement_refuse_message_certificate = 2131952105;
        public static int business_tools_decl_requirement_refuse_message_file_format = 2131952106;
        public static int business_tools_decl_requirement_refuse_message_ratepayer = 2131952107;
        public static int business_tools_decl_requirement_status_finished = 2131952108;
    }
}
