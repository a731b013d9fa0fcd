package ru.gardetra.sbis.modifier_list;

public final class R {

    private R() {}

    public static final class color {
        private color() {}

        public static int modifier_list_add_button_text_color_selector = 2131100842;
    }

    public static final class dimen {
        private dimen() {}

        public static int modifier_list_header_height = 2131166921;
    }

    public static final class layout {
        private layout() {}

        public static int modifier_list_fragment = 2131559100;

        public static int simple_modifier_list_fragment = 2131559520;
    }

    public static final class string {
        private string() {}

        public static int modifier_list_empty_kit_positions_dialog_msg = 2131954784;

        public static int modifier_list_disband_kit_dialog_title = 2131954783;

        public static int modifier_list_disband_kit_dialog_negative_btn = 2131954781;

        public static int modifier_list_disband_kit_dialog_positive_btn = 2131954782;

        public static int modifier_list_disband_kit_dialog_msg = 2131954780;

        public static int modifier_list_disband_item_dialog_title = 2131954779;

        public static int modifier_list_folder_rule_only = 2131954790;

        public static int modifier_list_folder_rule_low = 2131954788;

        public static int modifier_list_folder_rule_between = 2131954787;

        public static int modifier_list_folder_rule_more = 2131954789;

        public static int modifier_list_exit_without_save_changes = 2131954785;

        public static int modifier_list_exit_without_save_changes_accepted = 2131954786;
    }

    public static final class id {
        private id() {}

        //MENU
        public static int modifier_list_menu_observer_remove_action = 2131364459;

        public static int modifier_list_menu_observer_add_action = 2131364457;

        public static int modifier_list_menu_observer_move_action = 2131364458;

        public static int modifier_list_menu_observer_replace_action = 2131364460;

        public static int modifier_list_menu_observer_sync_action = 2131364463;

        public static int modifier_list_menu_observer_reset_action = 2131364461;

        public static int modifier_list_menu_observer_reset_async_action = 2131364462;

        //LIST
        public static int modifier_list_item_list = 2131364456;

        public static int modifier_list_simple_item_list = 2131364473;

        // header
        public static int modifier_list_view_header = 2131364474;

        // Modifier group id
        public static int modifier_list_modifier_group_id = 2131364465;

        public static int modifier_list_modifier_group_icon_id = 2131364464;

        public static int modifier_list_modifier_group_rule_id = 2131364467;

        public static int modifier_list_modifier_group_name_id = 2131364466;

        // Modifier item id
        public static int modifier_list_modifier_item_id = 2131364468;

        public static int modifier_list_modifier_item_name_id = 2131364469;

        public static int modifier_list_modifier_item_subtitle_id = 2131364470;

        public static int modifier_list_group_id = 2131364454;

        public static int modifier_list_item_id = 2131364455;

        public static int modifier_list_nested_group_id = 2131364471;

        public static int modifier_list_nested_item_id = 2131364472;
    }
}
