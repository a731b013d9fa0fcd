package ru.gardetra.sbis.video_monitoring_decl;

/**
 * Тип R-класса.
 */
public final class R {


    /**
     * Приватный конструктор.
     */
    private R() {
    }

    /**
     * Строковые ресурсы R-класса.
     */
    public static final class string {

        public static int video_monitoring_decl_sub_dir_name_business = 2131955961;
        public static int video_monitoring_decl_sub_dir_name_retail = 2131955962;
        public static int video_monitoring_decl_sub_dir_name_sabycam = 2131955963;
        public static int video_monitoring_decl_sub_dir_name_sabyclients = 2131955964;

        private string() {}
    }
}
