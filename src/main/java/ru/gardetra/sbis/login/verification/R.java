package ru.gardetra.sbis.login.verification;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int auth_verification_list_back_icon = 2130969323;
        public static int auth_verification_list_fab_color = 2130969324;
        public static int auth_verification_list_theme = 2130969325;

        private attr() {
        }
    }

    public static final class id {
        public static int auth_verification_host_container = 2131362204;
        public static int auth_verification_host_fake_status_bar = 2131362205;
        public static int auth_verification_list = 2131362206;
        public static int auth_verification_list_fab = 2131362207;
        public static int auth_verification_list_toolbar = 2131362208;

        private id() {
        }
    }

    public static final class layout {
        public static int auth_verification_host_fragment = 2131558553;
        public static int auth_verification_list_fragment = 2131558554;

        private layout() {
        }
    }

    public static final class string {
        public static int auth_verification_bind_btn = 2131951986;
        public static int auth_verification_cancel_btn = 2131951987;
        public static int auth_verification_check_code_by_call = 2131951988;
        public static int auth_verification_check_code_by_email = 2131951989;
        public static int auth_verification_code_from_call = 2131951990;
        public static int auth_verification_default_error = 2131951991;
        public static int auth_verification_email_success = 2131951992;
        public static int auth_verification_input_email_hint = 2131951993;
        public static int auth_verification_list_title_email = 2131951994;
        public static int auth_verification_list_title_phone = 2131951995;
        public static int auth_verification_message_error = 2131951996;
        public static int auth_verification_phone_success = 2131951997;

        private string() {
        }
    }

    public static final class style {
        public static int AuthVerificationListWhite = 2132017247;

        private style() {
        }
    }
}
