package ru.gardetra.sbis.design.logo;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int SbisLogo_appName = 2130968914;
        public static int SbisLogo_brandName = 2130968915;
        public static int SbisLogo_iconHorizontalPosition = 2130968916;
        public static int SbisLogo_logo = 2130968917;
        public static int SbisLogo_style = 2130968918;
        public static int SbisLogo_type = 2130968919;
        public static int sbisLogoAppNameColor = 2130971745;
        public static int sbisLogoBrandNameColor = 2130971746;
        public static int sbisLogoIconColor = 2130971747;
        public static int sbisLogoNavigationStyle = 2130971748;
        public static int sbisLogoPageStyle = 2130971749;
        public static int sbisLogoSingleNameColor = 2130971750;
        public static int sbisLogoTerminalReversedStyle = 2130971751;
        public static int sbisLogoTerminalStyle = 2130971752;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int sbis_logo_view_default_icon_text_offset = 2131167542;
    }

    public static final class id {
        private id() {
        }

        public static int icon = 2131364127;
        public static int iconText = 2131364128;
        public static int left = 2131364202;
        public static int navigation = 2131364582;
        public static int page = 2131364858;
        public static int right = 2131365552;
        public static int terminal = 2131366455;
        public static int terminal_reversed = 2131366456;
        public static int textIcon = 2131366470;
        public static int textIconAppName = 2131366471;
    }

    public static final class string {
        private string() {
        }

        public static int design_logo_sbis = 2131953133;
    }

    public static final class style {
        private style() {
        }

        public static int SbisLogoNavigationDefaultTheme = 2132018681;
        public static int SbisLogoPageDefaultTheme = 2132018682;
        public static int SbisLogoTerminalDefaultTheme = 2132018683;
        public static int SbisLogoTerminalReversedDefaultTheme = 2132018684;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] SbisLogo = {2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919};
        public static int SbisLogo_SbisLogo_appName = 0;
        public static int SbisLogo_SbisLogo_brandName = 1;
        public static int SbisLogo_SbisLogo_iconHorizontalPosition = 2;
        public static int SbisLogo_SbisLogo_logo = 3;
        public static int SbisLogo_SbisLogo_style = 4;
        public static int SbisLogo_SbisLogo_type = 5;
    }
}
