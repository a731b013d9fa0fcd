package ru.obnera.chips_menu;

public final class R {
    public static final class drawable {
        public static int chips_menu_search_gradient = 2131231103;
    }

    public static final class id {
        public static int chips_menu_app_bar = 2131362831;
        public static int chips_menu_catalog_item_id = 2131362832;
        public static int chips_menu_collection_catalog_container = 2131362833;
        public static int chips_menu_collection_catalog_list = 2131362834;
        public static int chips_menu_collection_catalog_name = 2131362835;
        public static int chips_menu_container_pin = 2131362836;
        public static int chips_menu_container_scroll = 2131362837;
        public static int chips_menu_container_scroll_title = 2131362838;
        public static int chips_menu_expanding_search_panel_button = 2131362839;
        public static int chips_menu_expanding_search_panel_container = 2131362840;
        public static int chips_menu_expanding_search_panel_cross_button = 2131362841;
        public static int chips_menu_expanding_search_panel_edit_text = 2131362842;
        public static int chips_menu_expanding_search_panel_loupe_icon = 2131362843;
        public static int chips_menu_expanding_search_panel_more_button = 2131362844;
        public static int chips_menu_first_level_folder_list_id = 2131362845;
        public static int chips_menu_folder_folder_item = 2131362846;
        public static int chips_menu_folder_group_item = 2131362847;
        public static int chips_menu_folder_item = 2131362848;
        public static int chips_menu_folder_list_id = 2131362849;
        public static int chips_menu_folder_list_item = 2131362850;
        public static int chips_menu_folder_list_view = 2131362851;
        public static int chips_menu_folder_menu_item = 2131362852;
        public static int chips_menu_folder_name_item = 2131362853;
        public static int chips_menu_folder_name_view_id = 2131362854;
        public static int chips_menu_folder_name_view_title_id = 2131362855;
        public static int chips_menu_fragment_container = 2131362856;
        public static int chips_menu_level_folders_search = 2131362857;
        public static int chips_menu_list_view = 2131362858;
        public static int chips_menu_navigation_button = 2131362859;
        public static int chips_menu_navigation_button_panel = 2131362860;
        public static int chips_menu_price_item = 2131362861;
        public static int chips_menu_second_level_folder_container_id = 2131362862;
        public static int chips_menu_second_level_folder_list_id = 2131362863;
        public static int chips_menu_shadow = 2131362864;
        public static int chips_menu_stub_view = 2131362865;
        public static int chips_menu_title = 2131362866;
        public static int chips_menu_title_container = 2131362867;
        public static int chips_menu_view_holder_type = 2131362868;
    }

    public static final class layout {
        public static int chips_menu_catalog_collection_skeleton = 2131558741;
        public static int chips_menu_folder_skeleton = 2131558742;
        public static int chips_menu_fragment = 2131558743;
        public static int expanding_search_panel = 2131558974;
        public static int folder_list_fragment = 2131558977;
    }

    public static final class style {
        public static int CatalogFolderViewStyle = 2132017690;
        public static int ChipsMenuListComponentViewTheme = 2132017705;
        public static int ChipsMenuListTheme = 2132017706;
        public static int ChipsMenuListTheme_Brand = 2132017707;
        public static int ChipsMenuListTheme_Translucent = 2132017708;
        public static int ChipsMenuToolbarStyle = 2132017709;
        public static int FolderListComponentViewTheme = 2132017978;
        public static int FolderListComponentViewTheme_Brand = 2132017979;
        public static int FolderListComponentViewTheme_Translucent = 2132017980;
    }
}
