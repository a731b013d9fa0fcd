package ru.gardetra.sbis.design.breadcrumbs;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int BreadCrumbsView_arrowIconStyle = 2130968603;
        public static int BreadCrumbsView_homeIconStyle = 2130968604;
        public static int BreadCrumbsView_homeIconVisible = 2130968605;
        public static int BreadCrumbsView_textStyle = 2130968606;
        public static int CurrentFolderView_backgroundColor = 2130968642;
        public static int CurrentFolderView_dividerColor = 2130968643;
        public static int CurrentFolderView_iconStyle = 2130968644;
        public static int CurrentFolderView_showDivider = 2130968645;
        public static int CurrentFolderView_title = 2130968646;
        public static int CurrentFolderView_titleStyle = 2130968647;
        public static int FolderPathView_homeIconCenteredVertically = 2130968663;
        public static int FolderPathView_homeIconVisible = 2130968664;
        public static int FolderPathView_title = 2130968665;
        public static int breadCrumbsViewTheme = 2130969486;
        public static int currentFolderViewTheme = 2130969928;

        private attr() {
        }
    }

    public static final class dimen {
        public static int bread_crumbs_horizontal_margin = 2131165507;
        public static int bread_crumbs_view_arrow_icon_padding_horizontal = 2131165508;
        public static int bread_crumbs_view_home_icon_margin_end = 2131165509;
        public static int bread_crumbs_view_preview_padding_horizontal = 2131165510;
        public static int current_folder_view_blue_arrow_padding_end = 2131165823;
        public static int current_folder_view_blue_arrow_padding_start = 2131165824;
        public static int current_folder_view_ginger_arrow_height = 2131165825;
        public static int current_folder_view_ginger_arrow_margin_end = 2131165826;
        public static int current_folder_view_ginger_arrow_width = 2131165827;
        public static int current_folder_view_title_font_size = 2131165828;
        public static int current_folder_view_title_margin_end = 2131165829;
        public static int folder_path_view_breadcrumbs_padding_end = 2131166254;
        public static int folder_path_view_breadcrumbs_padding_start = 2131166255;
        public static int folder_path_view_current_folder_margin_end_with_breadcrumbs = 2131166256;
        public static int folder_path_view_current_folder_margin_end_without_breadcrumbs = 2131166257;

        private dimen() {
        }
    }

    public static final class id {
        public static int breadcrumbs_back_icon = 2131362412;
        public static int breadcrumbs_crumbs = 2131362414;
        public static int breadcrumbs_divider = 2131362415;
        public static int breadcrumbs_divider1 = 2131362416;
        public static int breadcrumbs_divider2 = 2131362417;
        public static int breadcrumbs_home_icon = 2131362418;
        public static int breadcrumbs_textListCrumbs = 2131362419;
        public static int breadcrumbs_title = 2131362420;
        public static int breadcrumbs_title1 = 2131362421;
        public static int breadcrumbs_title2 = 2131362422;

        private id() {
        }
    }

    public static final class layout {
        public static int breadcrumbs_current_folder_view = 2131558589;
        public static int breadcrumbs_text_list_crumbs = 2131558590;
        public static int breadcrumbs_view = 2131558591;

        private layout() {
        }
    }

    public static final class style {
        public static int AdditionalCurrentFolderViewTheme = 2132017158;
        public static int BreadCrumbsViewArrowIcon = 2132017611;
        public static int BreadCrumbsViewDefaultTheme = 2132017612;
        public static int BreadCrumbsViewHomeIcon = 2132017613;
        public static int BreadCrumbsViewText = 2132017614;
        public static int CurrentFolderViewBackIconBlue = 2132017824;
        public static int CurrentFolderViewBackIconGinger = 2132017825;
        public static int CurrentFolderViewBaseTheme = 2132017826;
        public static int CurrentFolderViewBlueTitleTheme = 2132017827;
        public static int CurrentFolderViewTitle = 2132017828;
        public static int CurrentFolderViewTitleBlue = 2132017829;
        public static int CurrentFolderViewTitleGinger = 2132017830;
        public static int DefaultCurrentFolderViewBackIconStyle = 2132017842;
        public static int DefaultCurrentFolderViewTheme = 2132017843;
        public static int DefaultCurrentFolderViewTitleStyle = 2132017844;

        private style() {
        }
    }

    public static final class styleable {
        public static int BreadCrumbsView_BreadCrumbsView_arrowIconStyle = 0x00000000;
        public static int BreadCrumbsView_BreadCrumbsView_homeIconStyle = 0x00000001;
        public static int BreadCrumbsView_BreadCrumbsView_homeIconVisible = 0x00000002;
        public static int BreadCrumbsView_BreadCrumbsView_textStyle = 0x00000003;
        public static int CurrentFolderView_CurrentFolderView_backgroundColor = 0x00000000;
        public static int CurrentFolderView_CurrentFolderView_dividerColor = 0x00000001;
        public static int CurrentFolderView_CurrentFolderView_iconStyle = 0x00000002;
        public static int CurrentFolderView_CurrentFolderView_showDivider = 0x00000003;
        public static int CurrentFolderView_CurrentFolderView_title = 0x00000004;
        public static int CurrentFolderView_CurrentFolderView_titleStyle = 0x00000005;
        public static int FolderPathView_FolderPathView_homeIconCenteredVertically = 0x00000000;
        public static int FolderPathView_FolderPathView_homeIconVisible = 0x00000001;
        public static int FolderPathView_FolderPathView_title = 0x00000002;
        public static int[] BreadCrumbsView = {
            2130968603, 2130968604,
            2130968605, 2130968606
        };
        public static int[] CurrentFolderView = {
            2130968642, 2130968643,
            2130968644, 2130968645,
            2130968646, 2130968647
        };
        public static int[] FolderPathView = {
            2130968663, 2130968664,
            2130968665
        };

        private styleable() {
        }
    }
}
