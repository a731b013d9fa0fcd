package ru.gardetra.sbis.queue_list;

public final class R {
    private R() {
    }

    public static final class id {
        public static int queue_list_app_bar = 2131365215;
        public static int queue_list_btn_back = 2131365216;
        public static int queue_list_fragment = 2131365217;
        public static int queue_list_fragment_container = 2131365218;
        public static int queue_list_list_view = 2131365219;
        public static int queue_list_search = 2131365220;
        public static int queue_list_search_container = 2131365221;
        public static int queue_list_shadow = 2131365222;
        public static int queue_list_work_place_folder = 2131365223;
        public static int queue_list_work_place_item_subtitle = 2131365224;
        public static int queue_list_work_place_item_title = 2131365225;
        public static int queue_list_work_place_list = 2131365226;

        private id() {
        }
    }

    public static final class layout {
        public static int queue_list_fragment = 2131559348;
        public static int queue_list_work_place_item = 2131559349;
        public static int queue_list_work_place_list_fragment = 2131559350;

        private layout() {
        }
    }
}
