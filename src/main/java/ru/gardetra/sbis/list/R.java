package ru.gardetra.sbis.list;

/**
 * Утилитный класс-поставщик ссылок на ресурсы, описанные в ресурсах проекта.
 * 
 */
public final class R {
    private R() {}

    /** Идентификаторы ресурсов */
    public static final class id {
        public static int list_sbisList = 2131364225;
        public static int list_screen = 2131364226;
        public static int list_with_progress_and_stub = 2131364231;
        public static int calendar_progress_bar = 2131362453;
        public static int status_refresh_layout = 2131366384;

        private id() {}
    }

    /** Идентификаторы стилей */
    public static final class style {
        public static int List = 2132018026;

        private style() {}
    }

    /** Идентификаторы лэйаутов */
    public static final class layout {
        public static int list_screen = 2131559021;
        public static int list_refreshable_list_screen = 2131559020;
        public static int list_item = 2131559018;
        public static int list_item_bottom_stub = 2131559019;
        public static int list_with_progress_and_stub = 2131559023;

        private layout() {}
    }

    /**
     * Идентификаторы стилизуемых настроек, заданных в ресурсах XML,
     *  специфичные для данного набора ресурсов.
     */
    public static final class styleable {
        public static int[] SbisList = {2130968908};
        public static int SbisList_SbisList_isHorizontal = 0;

        private styleable() {}
    }

    /** Идентификаторы атрибутов */
    public static final class attr {
        public static int SbisList_isHorizontal = 2130968908;
        public static int list_theme = 2130970915;
        public static int list_content_background = 2130970912;
        public static int list_content_dark_background = 2130970913;
        public static int list_item_background_color_states = 2130970914;

        private attr() {}
    }

    /** Идентификаторы цветов */
    public static final class color {
        public static int list_background_color_states = 2131100232;
        public static int list_selection_mask = 2131100237;

        private color() {}
    }

    /** Идентификаторы размеров */
    public static final class dimen {
        public static int list_divider_space_size = 2131166419;
        public static int list_item_side_padding = 2131166425;
        public static int list_selection_mark_width = 2131166428;
        public static int list_item_level_padding = 2131166422;

        private dimen() {}
    }

}
