package ru.gardetra.sbis.date_picker;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int date_picker_dialog_enter_animation = 2130772003;
        public static int date_picker_dialog_exit_animation = 2130772004;
    }

    public static final class array {
        private array() {
        }

        public static int day_of_week_labels = 2130903047;
        public static int half_year = 2130903059;
        public static int half_year_short = 2130903060;
        public static int quarters = 2130903070;
        public static int quarters_short = 2130903071;
    }

    public static final class attr {
        private attr() {
        }

        public static int current_day_color = 2130969930;
        public static int date_picker_buttons_color = 2130969962;
        public static int date_picker_current_day_text_color = 2130969963;
        public static int date_picker_current_month_color = 2130969964;
        public static int date_picker_default_checkbox_color = 2130969965;
        public static int date_picker_divider_color = 2130969966;
        public static int date_picker_edit_text_border_color_invalid = 2130969967;
        public static int date_picker_edit_text_border_color_valid = 2130969968;
        public static int date_picker_fixed_month_color = 2130969969;
        public static int date_picker_fragment_background = 2130969970;
        public static int date_picker_item_recent_period_text_color = 2130969971;
        public static int date_picker_item_selected_background_color = 2130969972;
        public static int date_picker_item_selected_marker_color = 2130969973;
        public static int date_picker_item_title_background = 2130969974;
        public static int date_picker_items_month_text_color = 2130969975;
        public static int date_picker_items_text_color = 2130969976;
        public static int date_picker_labels_color = 2130969977;
        public static int date_picker_mode_icon_color = 2130969978;
        public static int date_picker_ok_button_background = 2130969979;
        public static int date_picker_status_bar_color = 2130969980;
        public static int date_picker_unavailable_color = 2130969981;
        public static int date_picker_weekend_color = 2130969982;


    }

    public static final class color {
        private color() {
        }

        public static int date_picker_buttons_color = 2131100024;
        public static int date_picker_description_label_color = 2131100025;
        public static int date_picker_divider_color = 2131100026;
        public static int date_picker_edit_text_border_color_invalid = 2131100027;
        public static int date_picker_edit_text_border_color_valid = 2131100028;
        public static int date_picker_fixed_month_color = 2131100029;
        public static int date_picker_item_counter_text_color = 2131100030;
        public static int date_picker_item_recent_period_text_color = 2131100031;
        public static int date_picker_item_selected_background_color = 2131100032;
        public static int date_picker_item_selected_marker_color = 2131100033;
        public static int date_picker_item_title_background = 2131100034;
        public static int date_picker_items_text_color = 2131100035;
        public static int date_picker_labels_color = 2131100036;
        public static int date_picker_weekend_color = 2131100037;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int date_picker_bottom_buttons_height = 2131165838;
        public static int date_picker_bottom_stub_height = 2131165839;
        public static int date_picker_buttons_spacing = 2131165840;
        public static int date_picker_checkbox_spacing = 2131165841;
        public static int date_picker_close_icon_size = 2131165842;
        public static int date_picker_corner_radius = 2131165843;
        public static int date_picker_counter_padding_horizontal = 2131165844;
        public static int date_picker_current_day_ring_spacing = 2131165845;
        public static int date_picker_dash_padding = 2131165846;
        public static int date_picker_dash_size = 2131165847;
        public static int date_picker_day_label_text_size = 2131165848;
        public static int date_picker_day_padding = 2131165849;
        public static int date_picker_day_size = 2131165850;
        public static int date_picker_day_top_bottom_margin = 2131165851;
        public static int date_picker_edit_text_margin_right = 2131165852;
        public static int date_picker_edit_text_padding = 2131165853;
        public static int date_picker_edit_text_text_size = 2131165854;
        public static int date_picker_edit_text_width = 2131165855;
        public static int date_picker_empty_view_margin_vertical = 2131165856;
        public static int date_picker_fragment_left_right_margin = 2131165857;
        public static int date_picker_fragment_top_bottom_margin = 2131165858;
        public static int date_picker_grid_border_size = 2131165859;
        public static int date_picker_guideline_left_percent = 2131165860;
        public static int date_picker_guideline_right_percent = 2131165861;
        public static int date_picker_half_year_height = 2131165862;
        public static int date_picker_half_year_width = 2131165863;
        public static int date_picker_item_label_height = 2131165864;
        public static int date_picker_item_label_text_size = 2131165865;
        public static int date_picker_item_month_text_size = 2131165866;
        public static int date_picker_item_period_counter_background_corner_radius = 2131165867;
        public static int date_picker_item_period_counter_text_size = 2131165868;
        public static int date_picker_item_period_padding = 2131165869;
        public static int date_picker_item_period_text_size = 2131165870;
        public static int date_picker_item_recent_period_height = 2131165871;
        public static int date_picker_item_recent_period_label_text_size = 2131165872;
        public static int date_picker_item_recent_period_left_right_padding = 2131165873;
        public static int date_picker_item_recent_period_text_size = 2131165874;
        public static int date_picker_list_margin_bottom = 2131165875;
        public static int date_picker_margin_top = 2131165876;
        public static int date_picker_mode_day_padding_top = 2131165877;
        public static int date_picker_mode_day_size = 2131165878;
        public static int date_picker_mode_icon_right_spacing = 2131165879;
        public static int date_picker_mode_icon_size = 2131165880;
        public static int date_picker_month_height = 2131165881;
        public static int date_picker_month_left_offset = 2131165882;
        public static int date_picker_month_left_right_margin = 2131165883;
        public static int date_picker_month_right_offset = 2131165884;
        public static int date_picker_month_width = 2131165885;
        public static int date_picker_quarter_height = 2131165886;
        public static int date_picker_quarter_width = 2131165887;
        public static int date_picker_reset_button_spacing = 2131165888;
        public static int date_picker_subtitle_text_size = 2131165889;
        public static int date_picker_subtitle_translation_y = 2131165890;
        public static int date_picker_topbar_height = 2131165891;
        public static int date_picker_topbar_horizontal_spacing = 2131165892;
        public static int date_picker_twelve_months_width = 2131165893;
        public static int date_picker_vertical_percent = 2131165894;
        public static int date_picker_width = 2131165895;
        public static int date_picker_year_height = 2131165896;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int date_picker_background = 2131231187;
        public static int date_picker_current_day_background = 2131231188;
        public static int date_picker_edit_text_background_invalid = 2131231189;
        public static int date_picker_edit_text_background_valid = 2131231190;
        public static int date_picker_ic_done = 2131231191;
        public static int date_picker_ic_done_pink = 2131231192;
        public static int date_picker_ic_done_pressed = 2131231193;
        public static int date_picker_item_default_background = 2131231194;
        public static int date_picker_item_default_background_with_border = 2131231195;
        public static int date_picker_item_end_selection_background = 2131231196;
        public static int date_picker_item_end_selection_background_for_current_day = 2131231197;
        public static int date_picker_item_period_counter_background = 2131231198;
        public static int date_picker_item_selected_background = 2131231199;
        public static int date_picker_item_selected_background_for_current_day = 2131231200;
        public static int date_picker_item_start_end_selection_background = 2131231201;
        public static int date_picker_item_start_end_selection_background_for_current_day = 2131231202;
        public static int date_picker_item_start_selection_background = 2131231203;
        public static int date_picker_item_start_selection_background_for_current_day = 2131231204;
        public static int date_picker_ok_button_background = 2131231205;
    }

    public static final class id {
        private id() {
        }

        public static int calendar = 2131362451;
        public static int close = 2131362882;
        public static int dash = 2131363423;
        public static int date_from = 2131363429;
        public static int date_picker_item_day = 2131363438;
        public static int date_picker_item_month = 2131363439;
        public static int date_picker_item_month_day_empty_layout = 2131363440;
        public static int date_picker_month_day_empty_item_type_id = 2131363441;
        public static int date_picker_month_day_item_type_id = 2131363442;
        public static int date_picker_month_label_item_type_id = 2131363445;
        public static int date_picker_presenter_loader_id = 2131363446;
        public static int date_to = 2131363451;
        public static int day_labels = 2131363454;
        public static int day_labels_divider = 2131363455;
        public static int description = 2131363506;
        public static int done = 2131363741;
        public static int empty_view = 2131363850;
        public static int floating_panel = 2131363989;
        public static int guideline_left = 2131364081;
        public static int guideline_right = 2131364082;
        public static int halfYear = 2131364084;
        public static int home = 2131364118;
        public static int mode = 2131364451;
        public static int mode_stub = 2131364453;
        public static int offset = 2131364756;
        public static int period_picker = 2131364930;
        public static int period_picker_root = 2131364933;
        public static int recent_period = 2131365361;
        public static int recycler_view = 2131365367;
        public static int reset = 2131365454;
        public static int select_current_period = 2131365959;
        public static int selection_header_title = 2131366003;
        public static int selection_mark = 2131366007;
        public static int subtitle = 2131366396;
        public static int text_group = 2131366492;
        public static int title = 2131366539;
        public static int topbar = 2131366643;
        public static int topbar_divider = 2131366644;
        public static int twelveMonths = 2131366662;
        public static int year = 2131366811;
        public static int yearQuarters = 2131366812;
    }

    public static final class integer {
        private integer() {
        }

        public static int date_picker_dialog_animation_duration = 2131427362;
    }

    public static final class layout {
        private layout() {
        }

        public static int bottom_stub = 2131558585;
        public static int date_picker_divider = 2131558829;
        public static int date_picker_layout = 2131558830;
        public static int fragment_current_period_selection_content = 2131558979;
        public static int fragment_date_picker = 2131558980;
        public static int item_current_period = 2131559004;
        public static int item_month_with_checkbox = 2131559005;
        public static int item_recent_period = 2131559006;
        public static int item_recent_period_label = 2131559007;
        public static int item_year_half = 2131559010;
        public static int item_year_periods = 2131559011;
        public static int item_year_quarter = 2131559012;
    }

    public static final class string {
        private string() {
        }

        public static int date_picker_current_day_label = 2131953002;
        public static int date_picker_current_half_year_label = 2131953003;
        public static int date_picker_current_month_label = 2131953004;
        public static int date_picker_current_quarter_label = 2131953005;
        public static int date_picker_current_year_label = 2131953006;
        public static int date_picker_date_date_picker_month_icon = 2131953007;
        public static int date_picker_date_date_picker_year_icon = 2131953008;
        public static int date_picker_date_invalid = 2131953009;
        public static int date_picker_date_period_dash = 2131953010;
        public static int date_picker_date_picker_title = 2131953011;
        public static int date_picker_day_label = 2131953012;
        public static int date_picker_half_year_label = 2131953013;
        public static int date_picker_history = 2131953014;
        public static int date_picker_history_empty_text = 2131953015;
        public static int date_picker_month_label = 2131953016;
        public static int date_picker_period_invalid = 2131953017;
        public static int date_picker_period_unavailable = 2131953018;
        public static int date_picker_quarter_label = 2131953019;
        public static int date_picker_reset_title = 2131953020;
        public static int date_picker_select_current_period_title = 2131953021;
        public static int date_picker_title = 2131953022;
        public static int date_picker_year_label = 2131953023;
    }

    public static final class style {
        private style() {
        }

        public static int ContainerHeader_PeriodPicker = 2132017809;
        public static int HeaderTitle_PeriodPicker = 2132017990;
        /**
         * Стиль для кастомного EditText
         */
        public static int PeriodPickerEditTextStyle = 2132018219;
        public static int PickerStyle = 2132018232;
        public static int PickerWindowAnimation = 2132018234;
        public static int SbisContainer_PeriodPicker = 2132018652;
    }
}
