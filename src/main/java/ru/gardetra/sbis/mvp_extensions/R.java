package ru.gardetra.sbis.mvp_extensions;

public final class R {

    public static final class color {
        public static int mvp_default_blue_text_color = 2131100899;

        private color() {
        }
    }

    public static final class dimen {
        public static int mvp_popup_item_height = 2131167150;
        public static int mvp_popup_item_icon_size = 2131167151;
        public static int mvp_popup_item_text_size = 2131167152;

        private dimen() {
        }
    }

    public static final class id {
        public static int mvp_ext_menu_icon = 2131364524;
        public static int mvp_ext_menu_item_text = 2131364525;

        private id() {
        }
    }

    public static final class layout {
        public static int mvp_ext_popup_menu_item = 2131559136;

        private layout() {
        }
    }

    private R() {
    }
}
