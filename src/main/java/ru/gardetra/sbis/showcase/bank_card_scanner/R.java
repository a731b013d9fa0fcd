package ru.gardetra.sbis.showcase.bank_card_scanner;

/**
 * Class needed to get all resource ids used in module.
 * 
 */
public final class R {
    private R() {
    }

    /**
     * Ids of resource color value.
     * 
     */
    public static final class color {
        private color() {
        }

        public static int bank_card_scanner_stub_background = 0x7f060037;
    }

    /**
     * Ids of dimension resources.
     * 
     */
    public static final class dimen {
        private dimen() {
        }

        public static int bank_card_scanner_camera_view_zone_corner_corner_size = 0x7f07010d;

        public static int bank_card_scanner_camera_view_zone_corner_radius_padding = 0x7f07010e;

        public static int bank_card_scanner_camera_view_zone_stroke_dash_gap = 0x7f07010f;

        public static int bank_card_scanner_camera_view_zone_stroke_dash_size = 0x7f070110;

        public static int bank_card_scanner_camera_view_zone_stroke_radius = 0x7f070111;

        public static int bank_card_scanner_camera_view_zone_stroke_size = 0x7f070112;
    }

    /**
     * Ids of resources (images, animations etc.)
     * 
     */
    public static final class drawable {
        private drawable() {
        }

        public static int bank_card_scanner_camera_view_zone = 0x7f08010d;
    }

    /**
     * Ids of view components and resources.
     * 
     */
    public static final class id {
        private id() {
        }

        public static int bank_card_scanner_camera = 0x7f0a01b0;

        public static int bank_card_scanner_close = 0x7f0a01b1;

        public static int bank_card_scanner_content = 0x7f0a01b2;

        public static int bank_card_scanner_flash = 0x7f0a01b3;

        public static int bank_card_scanner_preview = 0x7f0a01b4;

        public static int bank_card_scanner_stub_access_container = 0x7f0a01b5;

        public static int bank_card_scanner_stub_access_title = 0x7f0a01b6;

        public static int bank_card_scanner_stub_access_to_settings = 0x7f0a01b7;

        public static int bank_card_scanner_stub_container = 0x7f0a01b8;

        public static int bank_card_scanner_stub_title = 0x7f0a01b9;

        public static int bank_card_scanner_zone = 0x7f0a01ba;

        public static int bank_card_scanner_zone_container = 0x7f0a01bb;

        public static int bank_card_scanner_zone_preview = 0x7f0a01bc;
    }

    /**
     * Ids of layouts.
     * 
     */
    public static final class layout {
        private layout() {
        }

        public static int bank_card_scanner_fragment = 0x7f0d009b;
    }

    /**
     * Ids of strings.
     * 
     */
    public static final class string {
        private string() {
        }

        public static int bank_card_scanner_stub_access_title = 0x7f13017e;

        public static int bank_card_scanner_stub_access_to_settings = 0x7f13017f;

        public static int bank_card_scanner_stub_title = 0x7f130180;

        public static int bank_card_scanner_title = 0x7f130181;
    }

    /**
     * Ids of themes and styles.
     * 
     */
    public static final class style {
        private style() {
        }

        public static int BankCardScanner_Icon = 0x7f14006c;

        public static int BankCardScanner_Stub_Title = 0x7f14006d;

        public static int BankCardScanner_Stub_ToSettings = 0x7f14006e;

        public static int BankCardScanner_Subtitle = 0x7f14006f;

        public static int BankCardScanner_Title = 0x7f140070;
    }
}
