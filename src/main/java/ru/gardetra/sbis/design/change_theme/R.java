package ru.gardetra.sbis.design.change_theme;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int preview_cola = 2131231854;
        public static int preview_default = 2131231855;
        public static int preview_default_accordeon_light = 2131231856;
        public static int preview_large_dark = 2131231857;
        public static int preview_pink = 2131231858;
        public static int preview_ubrr = 2131231859;

        private drawable() {
        }
    }

    public static final class id {
        public static int change_theme_current_theme = 2131362817;
        public static int change_theme_default_switch_subtitle = 2131362818;
        public static int change_theme_default_switch_title = 2131362819;
        public static int change_theme_default_switch_view = 2131362820;
        public static int change_theme_preview = 2131362821;
        public static int change_theme_recycler = 2131362822;
        public static int change_theme_switch_layout = 2131362823;
        public static int change_theme_toolbar = 2131362824;

        private id() {
        }
    }

    public static final class layout {
        public static int change_theme_default_switch = 2131558738;
        public static int change_theme_fragment = 2131558739;
        public static int change_theme_recycler_item = 2131558740;

        private layout() {
        }
    }

    public static final class string {
        public static int change_theme_default_switch_subtitle = 2131952440;
        public static int change_theme_default_switch_title = 2131952441;
        public static int change_theme_dialog_button_accept = 2131952442;
        public static int change_theme_dialog_button_cancel = 2131952443;
        public static int change_theme_dialog_title = 2131952444;
        public static int change_theme_item_title = 2131952445;

        private string() {
        }
    }
}
