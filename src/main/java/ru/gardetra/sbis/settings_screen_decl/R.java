package ru.gardetra.sbis.settings_screen_decl;

/**
 * Class needed to get all resource ids used in module.
 *
 */
public final class R {
    private R() {
    }

    /**
     * Ids of resource that has attributes like color, dimensions etc.
     *
     */
    public static final class attr {
        private attr() {
        }

        public static int settings_screen_decl_arrow_activated = 0x7f040cc6;

        public static int settings_screen_decl_arrow_deactivated = 0x7f040cc7;

        public static int settings_screen_decl_arrow_icon = 0x7f040cc8;

        public static int settings_screen_decl_avatar_initials_background_color = 0x7f040cc9;

        public static int settings_screen_decl_avatar_initials_color = 0x7f040cca;

        public static int settings_screen_decl_item_icon_color = 0x7f040ccb;

        public static int settings_screen_decl_switcher_activated = 0x7f040ccc;

        public static int settings_screen_decl_switcher_deactivated = 0x7f040ccd;

        public static int settings_screen_decl_theme = 0x7f040cce;
    }

    /**
     * Ids of resources (images, animations etc.)
     *
     */
    public static final class drawable {
        private drawable() {
        }

        public static int settings_screen_arrow_color = 0x7f080529;

        public static int settings_screen_switcher_color = 0x7f08052a;
    }

    /**
     * Ids of themes and styles.
     *
     */
    public static final class style {
        private style() {
        }

        public static int settings_screen_arrow = 0x7f140ad7;

        public static int settings_screen_decl_theme = 0x7f140ad8;

        public static int settings_screen_extra_text_appearance = 0x7f140ad9;

        public static int settings_screen_item_extra = 0x7f140ada;

        public static int settings_screen_item_root = 0x7f140adb;

        public static int settings_screen_item_secondary = 0x7f140adc;

        public static int settings_screen_item_title = 0x7f140add;

        public static int settings_screen_subtitle_text_appearance = 0x7f140ade;

        public static int settings_screen_title_text_appearance = 0x7f140adf;
    }
}
