package ru.gardetra.sbis.settings_screen_common;

/**
 * Class needed to get all resource ids used in module.
 *
 */
public final class R {
    private R() {
    }

    /**
     * Ids of layouts.
     *
     */
    public static final class layout {
        private layout() {
        }

        public static int settings_screen_button = 0x7f0d0454;

        public static int settings_screen_compound_button = 0x7f0d0455;

        public static int settings_screen_header = 0x7f0d0457;

        public static int settings_screen_switcher = 0x7f0d045a;
    }

    /**
     * Ids of view components and resources.
     *
     */
    public static final class id {
        private id() {
        }

        public static int settings_screen_barrier = 0x7f0a10a4;

        public static int settings_screen_container = 0x7f0a10a5;

        public static int settings_screen_counter = 0x7f0a10a6;

        public static int settings_screen_extra = 0x7f0a10a7;

        public static int settings_screen_icon = 0x7f0a10a8;

        public static int settings_screen_summary = 0x7f0a10ac;

        public static int settings_screen_switch_view = 0x7f0a10ad;

        public static int settings_screen_title = 0x7f0a10ae;

        public static int txt_arrow = 0x7f0a1307;

        public static int txt_icon = 0x7f0a1308;
    }
}
