package ru.gardetra.sbis.design.folders;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int FolderListView_viewMode = 2130968662;
        public static int FoldersView_additionalCommandColor = 2130968666;
        public static int FoldersView_backgroundColor = 2130968667;
        public static int FoldersView_borderColor = 2130968668;
        public static int FoldersView_folderButtonColor = 2130968669;
        public static int FoldersView_folderIconColor = 2130968670;
        public static int FoldersView_folderMarkerColor = 2130968671;
        public static int FoldersView_folderTitleColor = 2130968672;
        public static int FoldersView_isBorderHidden = 2130968673;
        public static int FoldersView_isExpandable = 2130968674;
        public static int FoldersView_isShownCurrentFolder = 2130968675;
        public static int FoldersView_isShownLeftFolderIcon = 2130968676;
        public static int FoldersView_moreButtonColor = 2130968677;
        public static int FoldersView_pressedItemColor = 2130968678;
        public static int foldersViewTheme = 2130970199;
    }

    public static final class dimen {
        private dimen() {}

        public static int design_folders_action_icon_size = 2131165951;
        public static int design_folders_action_icon_size_small = 2131165952;
        public static int design_folders_compact_list_item_max_width = 2131165953;
        public static int design_folders_compact_list_item_min_width = 2131165954;
        public static int design_folders_full_folder_horizontal_padding = 2131165955;
        public static int design_folders_full_folder_horizontal_padding_without_icon = 2131165956;
        public static int design_folders_full_folder_icon_top_padding = 2131165957;
        public static int design_folders_full_list_left_padding = 2131165958;
    }

    public static final class id {
        private id() {}

        public static int bottom_border = 2131362371;
        public static int design_folders_compact = 2131363559;
        public static int design_folders_container = 2131363560;
        public static int design_folders_current_folder = 2131363561;
        public static int design_folders_folder_icon = 2131363562;
        public static int design_folders_full = 2131363563;
        public static int design_folders_item_compact = 2131363564;
        public static int design_folders_list = 2131363565;
        public static int design_folders_marker = 2131363566;
        public static int design_folders_more_button = 2131363567;
        public static int design_folders_movable_panel = 2131363568;
        public static int design_folders_state_icon = 2131363569;
        public static int design_folders_swipe_layout = 2131363570;
        public static int design_folders_text_counter = 2131363571;
        public static int design_folders_title = 2131363572;
        public static int design_folders_view = 2131363573;
        public static int nested = 2131364599;
        public static int stand_alone = 2131366362;
    }

    public static final class layout {
        private layout() {}

        public static int design_folders_fragment_all_folders = 2131558853;
        public static int design_folders_item_view_compact = 2131558854;
        public static int design_folders_item_view_full = 2131558855;
        public static int design_folders_more_item = 2131558856;
        public static int design_folders_movable_panel = 2131558857;
        public static int design_folders_view_aditional_command = 2131558858;
        public static int design_folders_view_compact = 2131558859;
        public static int design_folders_view_full = 2131558860;
        public static int design_folders_view_icon = 2131558861;
        public static int design_folders_view_main = 2131558862;
    }

    public static final class string {
        private string() {}

        public static int design_folder_more = 2131953094;
        public static int design_folders_cancel_folder_sharing_message = 2131953095;
        public static int design_folders_create_dialog_confirm = 2131953096;
        public static int design_folders_delete_dialog_confirm = 2131953097;
        public static int design_folders_delete_message = 2131953098;
        public static int design_folders_delete_title_template = 2131953099;
        public static int design_folders_dialog_decline = 2131953100;
        public static int design_folders_edit_dialog_confirm = 2131953101;
        public static int design_folders_enter_folder_name_message = 2131953102;
        public static int design_folders_enter_new_folder_name_message = 2131953103;
        public static int design_folders_enter_new_folder_name_message_only_root_folder = 2131953104;
        public static int design_folders_no_action = 2131953105;
        public static int design_folders_yes_action = 2131953106;
    }

    public static final class style {
        private style() {}

        public static int FoldersDefaultTheme = 2132017981;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] FolderListView = {
                2130968662 /* FolderListView_viewMode */
        };
        public static int FolderListView_FolderListView_viewMode = 0;

        public static int[] FoldersView = {
                2130968666 /* FoldersView_additionalCommandColor */,
                2130968667 /* FoldersView_backgroundColor */,
                2130968668 /* FoldersView_borderColor */,
                2130968669 /* FoldersView_folderButtonColor */,
                2130968670 /* FoldersView_folderIconColor */,
                2130968671 /* FoldersView_folderMarkerColor */,
                2130968672 /* FoldersView_folderTitleColor */,
                2130968673 /* FoldersView_isBorderHidden */,
                2130968674 /* FoldersView_isExpandable */,
                2130968675 /* FoldersView_isShownCurrentFolder */,
                2130968676 /* FoldersView_isShownLeftFolderIcon */,
                2130968677 /* FoldersView_moreButtonColor */,
                2130968678 /* FoldersView_pressedItemColor */
        };
        public static int FoldersView_FoldersView_additionalCommandColor = 0;
        public static int FoldersView_FoldersView_backgroundColor = 1;
        public static int FoldersView_FoldersView_borderColor = 2;
        public static int FoldersView_FoldersView_folderButtonColor = 3;
        public static int FoldersView_FoldersView_folderIconColor = 4;
        public static int FoldersView_FoldersView_folderMarkerColor = 5;
        public static int FoldersView_FoldersView_folderTitleColor = 6;
        public static int FoldersView_FoldersView_isBorderHidden = 7;
        public static int FoldersView_FoldersView_isExpandable = 8;
        public static int FoldersView_FoldersView_isShownCurrentFolder = 9;
        public static int FoldersView_FoldersView_isShownLeftFolderIcon = 10;
        public static int FoldersView_FoldersView_moreButtonColor = 11;
        public static int FoldersView_FoldersView_pressedItemColor = 12;
    }
}
