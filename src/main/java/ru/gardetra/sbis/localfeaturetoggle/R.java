package ru.gardetra.sbis.localfeaturetoggle;

/**
 * Утилитный класс-поставщик ссылок на ресурсы, описанные в ресурсах проекта.
 * 
 */
public final class R {
    private R() {}

    /** Идентификаторы ресурсов */
    public static final class id {
        public static int sbis_toolbar = 2131365907;
        public static int local_feature_toggle_list = 2131364232;
        public static int local_feature_toggle_title = 2131364234;
        public static int local_feature_toggle_switch_view = 2131364233;

        private id() {}
    }

    /** Идентификаторы строк */
    public static final class string {
        public static int local_feature_toggle_tab_title = 2131954593;

        private string() {}
    }

    /** Идентификаторы лэйаутов */
    public static final class layout {
        public static int local_feature_toggle_fragment = 2131559024;
        public static int local_feature_toggle_item = 2131559025;

        private layout() {}
    }

    /** Идентификаторы размеров */
    public static final class dimen {
        public static int local_feature_toggle_padding = 2131166431;

        private dimen() {}
    }

}
