package ru.gardetra.sbis.pin_code;

public final class R {
    private R() {
    }

    public static final class attr {

        public static int pin_code_theme = 2130971462;

        private attr() {
        }
    }

    public static final class dimen {

        public static int pin_code_bubble_radius = 2131167249;

        public static int pin_code_bubble_view_margin_horizontal = 2131167250;

        public static int pin_code_input_height = 2131167251;

        public static int pin_code_input_size = 2131167252;

        public static int pin_code_input_view_margin_horizontal = 2131167253;

        public static int pin_code_letter_width = 2131167254;

        public static int pin_code_tablet_container_width = 2131167255;

        private dimen() {
        }
    }

    public static final class id {

        public static int layout_input_view = 2131364199;

        public static int layout_stub = 2131364200;

        public static int pin_code_access_code_input_view = 2131364951;

        public static int pin_code_comment = 2131364952;

        public static int pin_code_content = 2131364953;

        public static int pin_code_custom_link_button = 2131364954;

        public static int pin_code_edit_text = 2131364955;

        public static int pin_code_edit_text_layout = 2131364956;

        public static int pin_code_layout = 2131364957;

        public static int pin_code_password_input_view = 2131364958;

        public static int pin_code_period = 2131364959;

        public static int pin_code_progress_bar = 2131364960;

        public static int pin_code_retry = 2131364961;

        public static int pin_code_timer = 2131364962;

        private id() {
        }
    }

    public static final class layout {

        public static int pin_code_access_code_input_view = 2131559302;

        public static int pin_code_bubble_limited_input_view = 2131559303;

        public static int pin_code_fragment = 2131559304;

        public static int pin_code_password_input_view = 2131559305;

        private layout() {
        }
    }

    public static final class string {

        public static int pin_code_confirm_signature_header = 2131955121;

        public static int pin_code_confirmation_code_hint = 2131955122;

        public static int pin_code_create_pin_header = 2131955123;

        public static int pin_code_creation_confirmation_alert = 2131955124;

        public static int pin_code_do_not_request = 2131955125;

        public static int pin_code_enter_code_header = 2131955126;

        public static int pin_code_enter_pin_header = 2131955127;

        public static int pin_code_enter_sms_code_header = 2131955128;

        public static int pin_code_error_confirmation_button = 2131955129;

        public static int pin_code_error_title = 2131955130;

        public static int pin_code_period_field_half_hour = 2131955131;

        public static int pin_code_period_field_hour = 2131955132;

        public static int pin_code_period_field_quarter_hour = 2131955133;

        public static int pin_code_period_field_session = 2131955134;

        public static int pin_code_period_picker_half_hour_option = 2131955135;

        public static int pin_code_period_picker_hour_option = 2131955136;

        public static int pin_code_period_picker_quarter_hour_option = 2131955137;

        public static int pin_code_period_picker_session_option = 2131955138;

        public static int pin_code_recovery_code_header = 2131955139;

        public static int pin_code_retry_label = 2131955140;

        public static int pin_code_timer_label = 2131955141;

        public static int pin_code_we_are_calling_you_body = 2131955142;

        public static int pin_code_we_are_calling_you_header = 2131955143;

        private string() {
        }
    }
}
