package ru.gardetra.sbis.storekeepercommon;

/**
 * Вспомогательный класс для доступа к ресурсам.
 *
 */
public final class R {

    private R() {}

    public static final class drawable {
        public static int strcommon_bg_ripple = 2131232117;
        public static int strcommon_item_divider = 2131232118;

        private drawable() {
        }

    }

    public static final class id {
        public static int item_progress_bar = 2131364167;
        public static int toolbar = 2131366545;
        public static int toolbar_btn = 2131366551;
        public static int toolbar_btn_second = 2131366552;
        public static int toolbar_btn_third = 2131366553;
        public static int toolbar_navigation_icon = 2131366577;
        public static int toolbar_subtitle = 2131366593;
        public static int toolbar_title = 2131366597;

        private id() {
        }

    }

    public static final class integer {
        public static int strcommon_commonstorekeeper_progressShowingDelay = 2131427458;

        private integer() {
        }

    }

    public static final class layout {
        public static int strcommon_item_progress = 2131559591;
        public static int strcommon_layout_toolbar = 2131559592;

        private layout() {
        }

    }

    public static final class string {
        public static int strcommon_empty_view_error_network_description = 2131955756;
        public static int strcommon_empty_view_error_receiving_data = 2131955757;
        public static int strcommon_empty_view_no_access = 2131955758;
        public static int strcommon_no_access_message = 2131955759;

        private string() {
        }

    }

    public static final class style {
        public static int StrCommonProgressBarStyleDefault = 2132019078;

        private style() {
        }

    }
}
