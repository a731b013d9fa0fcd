package ru.gardetra.sbis.design.navigation;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int canScroll = 2130969636;
        public static int configuration = 2130969838;
        public static int footer = 2130970242;
        public static int header = 2130970317;
        public static int isUsedNavigationIcons = 2130970698;
        public static int menuButtonLayout = 2130971129;
        public static int menuVisibility = 2130971131;
        public static int name = 2130971209;
        public static int navItemCounterDividerTheme = 2130971210;
        public static int navItemIconButtonBackgroundColor = 2130971211;
        public static int navItemIconButtonCornerRadius = 2130971212;
        public static int navItemIconTheme = 2130971213;
        public static int navItemNewCounterTheme = 2130971214;
        public static int navItemSelectedBorderTheme = 2130971215;
        public static int navItemTheme = 2130971216;
        public static int navItemTotalCounterTheme = 2130971217;
        public static int navStyle = 2130971218;
        public static int navViewHorizontalDividerTheme = 2130971219;
        public static int navViewTextTheme = 2130971220;
        public static int navViewTextUsernameTheme = 2130971221;
        public static int orientation = 2130971342;
        public static int showOnInitialization = 2130971907;
        public static int tabNavDividerTheme = 2130972094;
        public static int tabNavItemCounterTheme = 2130972095;
        public static int tabNavItemIconTheme = 2130972096;
        public static int tabNavItemSelectedBorderTheme = 2130972097;
        public static int tabNavStyle = 2130972098;
        public static int tabNavVerticalMenuBtnStyle = 2130972099;
        public static int tabNavViewHorizontalShadowTheme = 2130972100;
        public static int tabNavViewTextTheme = 2130972101;
        public static int tabNavViewVerticalShadowTheme = 2130972102;
    }

    public static final class color {
        private color() {
        }

        public static int navigation_item_text_color = 2131100900;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int fab_bottom_spacing = 2131166236;
        public static int fab_elevation = 2131166237;
        public static int navigation_menu_counter_margin_end = 2131167160;
        public static int navigation_menu_divider_height = 2131167161;
        public static int navigation_menu_header_image_height = 2131167162;
        public static int navigation_menu_item_fade_size = 2131167163;
        public static int navigation_menu_selection_border_width = 2131167164;
        public static int navigation_menu_start_icon_margin = 2131167165;
        public static int navigation_menu_widget_icon_min_size = 2131167166;
        public static int navigation_menu_widget_icon_padding_default = 2131167167;
        public static int navigation_menu_width = 2131167168;
        public static int standard_navigation_menu_width = 2131167891;
        public static int tab_horizontal_menu_button_height = 2131167924;
        public static int tab_navigation_menu_button_text_horizontal_margin = 2131167925;
        public static int tab_navigation_menu_horizontal_elevation = 2131167926;
        public static int tab_navigation_menu_item_bg_padding_large = 2131167928;
        public static int tab_navigation_menu_item_bg_padding_small = 2131167929;
        public static int tab_navigation_menu_item_content_width = 2131167930;
        public static int tab_navigation_menu_item_counter_height = 2131167931;
        public static int tab_navigation_menu_item_counter_margin = 2131167932;
        public static int tab_navigation_menu_item_height = 2131167933;
        public static int tab_navigation_menu_item_image_size = 2131167934;
        public static int tab_navigation_menu_selection_border_size = 2131167935;
        public static int tab_navigation_menu_shadow_width = 2131167936;
        public static int tab_navigation_menu_vertical_width = 2131167937;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int navigation_header_icon_bg = 2131231780;
        public static int navigation_marker = 2131231781;
        public static int navigation_menu_item_selector_dark = 2131231782;
        public static int tab_horizontal_nav_view_shadow = 2131232168;
        public static int tab_navigation_menu_selection_tint_selector_dark = 2131232169;
        public static int tab_vertical_nav_view_shadow = 2131232172;
    }

    public static final class string {
        private string() {
        }

        public static int navigation_fab_behavior_with_bottom_navigation = 2131954891;
        public static int navigation_fab_slide_to_bottom_on_scroll_behavior = 2131954892;
    }

    public static final class id {
        private id() {
        }

        public static int auto = 2131362209;
        public static int badge_divider = 2131362216;
        public static int badge_left = 2131362217;
        public static int badge_right = 2131362218;
        public static int bottom_navigation_fold_button = 2131362374;
        public static int bottom_navigation_recycler = 2131362375;
        public static int bottom_navigation_recycler_vertical = 2131362376;
        public static int hidden = 2131364112;
        public static int horizontal = 2131364121;
        public static int icon = 2131364127;
        public static int logo = 2131364269;
        public static int logo_container = 2131364270;
        public static int logo_text = 2131364272;
        public static int logo_view = 2131364273;
        public static int marker = 2131364385;
        public static int navigation_floating_panel_translation_id = 2131364589;
        public static int navigation_footer_separator = 2131364590;
        public static int navigation_footer_stub = 2131364591;
        public static int navigation_header_marker = 2131364593;
        public static int navigation_header_stub = 2131364594;
        public static int navigation_list = 2131364595;
        public static int navigation_nav_item_expand_arrow_id = 2131364596;
        public static int navigation_nav_item_id = 2131364597;
        public static int navigation_tab_nav_item_id = 2131364598;
        public static int scroll = 2131365915;
        public static int section = 2131365956;
        public static int tab_icon_text = 2131366422;
        public static int tab_text = 2131366423;
        public static int title = 2131366539;
        public static int vertical = 2131366705;
        public static int visible = 2131366771;
    }

    public static final class layout {
        private layout() {
        }

        public static int navigation_menu = 2131559149;
        public static int navigation_menu_footer_item = 2131559150;
        public static int navigation_menu_header = 2131559151;
        public static int navigation_menu_logo_header = 2131559152;
        public static int navigation_menu_text_header = 2131559153;
        public static int tab_horizontal_menu_button = 2131559599;
        public static int tab_vertical_menu_button = 2131559600;
    }

    public static final class style {
        private style() {
        }

        public static int NavFlatItemSelectedBorder = 2132018089;
        public static int NavItem = 2132018090;
        public static int NavItemContentIcon = 2132018092;
        public static int NavItemCounterDivider = 2132018093;
        public static int NavItemCounterDivider_Dark = 2132018094;
        public static int NavItemIcon = 2132018095;
        public static int NavItemNewCounter = 2132018096;
        public static int NavItemNewCounter_Dark = 2132018097;
        public static int NavItemSelectedBorder = 2132018098;
        public static int NavItemTotalCounter = 2132018099;
        public static int NavItemTotalCounter_Dark = 2132018100;
        public static int NavItem_Dark = 2132018091;
        public static int NavView = 2132018101;
        public static int NavViewBase = 2132018103;
        public static int NavViewHorizontalDivider = 2132018104;
        public static int NavViewHorizontalDivider_Dark = 2132018105;
        public static int NavViewHorizontalShadow = 2132018106;
        public static int NavViewIcon = 2132018107;
        public static int NavViewText = 2132018108;
        public static int NavViewVerticalShadow = 2132018109;
        public static int NavView_Dark = 2132018102;
        public static int TabNavDivider = 2132019095;
        public static int TabNavDivider_Dark = 2132019096;
        public static int TabNavItemIcon = 2132019097;
        public static int TabNavItemIcon_Dark = 2132019098;
        public static int TabNavItemSelectedItemBorder = 2132019099;
        public static int TabNavView = 2132019100;
        public static int TabNavViewBase = 2132019102;
        public static int TabNavViewText = 2132019103;
        public static int TabNavViewText_Dark = 2132019104;
        public static int TabNavView_Dark = 2132019101;
        public static int VerticalMenuBtn = 2132019492;
        public static int VerticalMenuBtnIcon = 2132019494;
        public static int VerticalMenuBtnIcon_Dark = 2132019495;
        public static int VerticalMenuBtn_Dark = 2132019493;
        public static int WidgetIcon = 2132019897;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AbstractNavView = { 2130970698, 2130971209 };
        public static int AbstractNavView_isUsedNavigationIcons = 0;
        public static int AbstractNavView_name = 1;
        public static int[] NavView = { 2130969838, 2130970242, 2130970317, 2130971210, 2130971211, 2130971212, 2130971213, 2130971214, 2130971215, 2130971216, 2130971217, 2130971219, 2130971220, 2130971221, 2130971907 };
        public static int NavView_configuration = 0;
        public static int NavView_footer = 1;
        public static int NavView_header = 2;
        public static int NavView_navItemCounterDividerTheme = 3;
        public static int NavView_navItemIconButtonBackgroundColor = 4;
        public static int NavView_navItemIconButtonCornerRadius = 5;
        public static int NavView_navItemIconTheme = 6;
        public static int NavView_navItemNewCounterTheme = 7;
        public static int NavView_navItemSelectedBorderTheme = 8;
        public static int NavView_navItemTheme = 9;
        public static int NavView_navItemTotalCounterTheme = 10;
        public static int NavView_navViewHorizontalDividerTheme = 11;
        public static int NavView_navViewTextTheme = 12;
        public static int NavView_navViewTextUsernameTheme = 13;
        public static int NavView_showOnInitialization = 14;
        public static int[] TabNavView = { 2130969636, 2130971129, 2130971131, 2130971342, 2130972094, 2130972095, 2130972096, 2130972097, 2130972100, 2130972101, 2130972102 };
        public static int TabNavView_canScroll = 0;
        public static int TabNavView_menuButtonLayout = 1;
        public static int TabNavView_menuVisibility = 2;
        public static int TabNavView_orientation = 3;
        public static int TabNavView_tabNavDividerTheme = 4;
        public static int TabNavView_tabNavItemCounterTheme = 5;
        public static int TabNavView_tabNavItemIconTheme = 6;
        public static int TabNavView_tabNavItemSelectedBorderTheme = 7;
        public static int TabNavView_tabNavViewHorizontalShadowTheme = 8;
        public static int TabNavView_tabNavViewTextTheme = 9;
        public static int TabNavView_tabNavViewVerticalShadowTheme = 10;
    }
}
