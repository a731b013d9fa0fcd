package ru.gardetra.sbis.modalwindows;

/**
 * Class to access to resources of modalwindows module.
 */
public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        public static int optionSheetTheme = 2130971337;

        public static int optionSheet_optionItemTextColor = 2130971339;

        public static int optionSheet_optionItemCheckboxIconColor = 2130971338;

        public static int containerMovableDialogTheme = 2130969851;
    }

    public static final class color {
        private color() {}

        public static int modal_windows_alert_remove_button_text = 2131100841;

        public static int modal_windows_alert_regular_button_text = 2131100840;
    }

    public static final class drawable {
        private drawable() {}

        public static int modal_windows_alert_button_background = 2131231732;
    }

    public static final class dimen {
        private dimen() {}

        public static int modalwindows_alert_dialog_padding_4 = 2131166915;

        public static int modalwindows_alert_dialog_padding_8 = 2131166916;

        public static int modalwindows_alert_dialog_padding_12 = 2131166911;

        public static int modalwindows_alert_dialog_padding_16 = 2131166912;

        public static int modalwindows_alert_dialog_padding_18 = 2131166913;

        public static int modalwindows_alert_dialog_padding_24 = 2131166914;

        public static int modalwindows_alert_dialog_padding_top_material = 2131166917;

        public static int modalwindows_alert_dialog_list_item_height = 2131166910;

        public static int modalwindows_alert_dialog_button_height = 2131166907;

        public static int modalwindows_bottom_sheet_item_checkbox_margin = 2131166918;

        public static int modalwindows_bottom_sheet_item_checkbox_size = 2131166919;

        public static int modalwindows_alert_dialog_edit_progress_size = 2131166909;

        public static int modalwindows_alert_dialog_edit_progress_side_margin = 2131166908;

        public static int modalwindows_standard_modal_window_width = 2131166920;
    }

    public static final class integer {
        private integer() {}

        public static int modalwindows_alert_dialog_edit_progress_delay = 2131427415;
    }

    public static final class id {
        private id() {}

        public static int modalwindows_alert_title = 2131364436;

        public static int modalwindows_message = 2131364444;

        public static int modalwindows_sheet_container = 2131364450;

        public static int modalwindows_movable_panel_container_id = 2131364445;

        public static int modalwindows_button_panel = 2131364438;

        public static int modalwindows_button_list_panel = 2131364437;

        public static int modalwindows_positive_button = 2131364448;

        public static int modalwindows_negative_button = 2131364446;

        public static int modalwindows_cancel_button = 2131364439;

        public static int modalwindows_menu_icon = 2131364442;

        public static int modalwindows_menu_item_text = 2131364443;

        public static int modalwindows_list_item_text = 2131364441;

        public static int modalwindows_alert_content_container = 2131364434;

        public static int modalwindows_alert_text_input_view = 2131364435;

        public static int modalwindows_recycler_view = 2131364449;

        public static int modalwindows_checkbox = 2131364440;

        public static int modalwindows_options_list = 2131364447;
    }

    public static final class layout {
        private layout() {}

        public static int modalwindows_sbis_alert_dialog = 2131559099;

        public static int modalwindows_dialog_alert_buttons_view = 2131559093;

        public static int modalwindows_dialog_alert_message_layout = 2131559094;

        public static int modalwindows_dialog_alert_text_input_layout = 2131559096;

        public static int modalwindows_dialog_alert_recycler_view = 2131559095;

        public static int modalwindows_default_options_bottom_sheet = 2131559092;

        public static int modalwindows_bottom_sheet_option_item = 2131559090;

        public static int modalwindows_bottom_sheet_option_item_checkable = 2131559091;

        public static int modalwindows_bottom_option_sheet_container = 2131559089;

        public static int modalwindows_item_single_line = 2131559097;

        public static int modalwindows_movable_view_fragment = 2131559098;
    }

    public static final class string {
        private string() {}

        public static int modalwindows_read_option_read_all_text = 2131954777;

        public static int modalwindows_read_option_read_below_text = 2131954778;

        public static int modalwindows_read_option_delete_all_text = 2131954776;

        public static int modalwindows_action_cant_be_done_error = 2131954775;
    }

    public static final class style {
        private style() {}

        public static int ModalWindowsAlertDialogButton = 2132018073;

        public static int ModalWindowsAlertDialogButtonRemoval = 2132018074;

        public static int ModalWindowsOptionSheetTheme = 2132018075;

        public static int ContainerMovableDialog = 2132017815;
    }
}
