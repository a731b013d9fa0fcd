package ru.gardetra.sbis.crud4;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int ListComponentView_forceBackgroundColor = 2130968691;
        public static int ListComponentView_forceScrollToInitialPosition = 2130968692;
        public static int ListComponentView_isHorizontal = 2130968693;
        public static int ListComponentView_isUsedSwipeRefreshLayout = 2130968694;
    }

    public static final class id {
        private id() {
        }

        public static int crud4_hierarchy_list_first_container_id = 2131363402;
        public static int crud4_hierarchy_list_second_container_id = 2131363403;
        public static int crud4_item = 2131363404;
        public static int crud4_item_check_box = 2131363405;
        public static int crud4_item_expander = 2131363406;
        public static int crud4_item_marker = 2131363407;
        public static int crud4_item_text = 2131363408;
        public static int crud4_list_container_id = 2131363409;
        public static int crud4_list_id = 2131363410;
        public static int crud4_progress_bar_id = 2131363411;
        public static int crud4_refresh_layout_id = 2131363412;
        public static int crud4_stub_id = 2131363413;
        public static int dark = 2131363422;
        public static int none = 2131364729;
        public static int white = 2131366781;
    }

    public static final class styleable {
        public static int ListComponentView_ListComponentView_forceBackgroundColor = 0;
        /**
         * Флаг включения скрола к начальной позиции
         */
        public static int ListComponentView_ListComponentView_forceScrollToInitialPosition = 1;
        /**
         * Флаг горизонтальной прокрутки
         */
        public static int ListComponentView_ListComponentView_isHorizontal = 2;
        /**
         * Флаг использования swipeRefreshLayout
         */
        public static int ListComponentView_ListComponentView_isUsedSwipeRefreshLayout = 3;
        public static int[] ListComponentView = new int[]{2130968691, 2130968692, 2130968693, 2130968694};
    }
}
