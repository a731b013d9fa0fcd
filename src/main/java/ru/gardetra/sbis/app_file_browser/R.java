package ru.gardetra.sbis.app_file_browser;

/**
 * Класс-обертка R.
 */
@SuppressWarnings({ "NoTranslation", "unused" })
public final class R {

    private R() {
    }

    /**
     * Идентификаторы.
     */
    public static final class id {

        private id() {
        }

        /** Идентификатор иконки-стрелки. */
        public static int app_file_browser_arrow_icon = 2131361919;

        /** Идентификатор чекбокса. */
        public static int app_file_browser_checkbox = 2131361920;

        /** Идентификатор поля, отображающего текущую открытую папку. */
        public static int app_file_browser_current_folder = 2131361921;

        /**
         * Идентификатор иконки файла.
         */
        public static int app_file_browser_file_icon = 2131361922;

        /**
         * Идентификатор списка папок и файлов.
         */
        public static int app_file_browser_list_component = 2131361923;

        /**
         * Идентификатор перемещаемой панели.
         */
        public static int app_file_browser_movable_panel = 2131361924;

        /**
         * Идентификатор name.
         */
        public static int logging_name = 2131364251;

        /**
         * Идентификатор size.
         */
        public static int logging_size = 2131364255;
    }

    /**
     * Макеты.
     */
    public static final class layout {

        private layout() {
        }

        /** Идентификатор макета основного фрагмента. */
        public static int app_file_browser_fragment = 2131558433;

        /**
         * Идентификатор макета файла в списке.
         */
        public static int app_file_browser_list_item = 2131558434;

        /**
         * Идентификатор макета содержимого панели.
         */
        public static int app_file_browser_panel_content = 2131558435;
    }

    /**
     * Строки.
     */
    public static final class string {

        private string() {
        }

        /**
         * Текст кнопки удаления.
         */
        public static int app_file_browser_delete = 2131951651;

        /**
         * Текст команды отображения размера.
         */
        public static int app_file_browser_show_size = 2131951652;

        /**
         * Сообщение-заглушка для пустой папки.
         */
        public static int app_file_browser_stub_folder_is_empty = 2131951653;
    }
    
    /**
     * Флаги.
     */
    public static final class bool {

        private bool() {
        }

        /**
         * Флаг полноэкранного отображения диалоговых окон.
         */
        public static int app_file_browser_dialog_fullscreen = 2131034114;
    }

    /**
     * Атрибуты.
     */
    public static final class attr {

        private attr() {
        }

        /** Атрибут темы файлового браузера. */
        public static int appFileBrowserTheme = 2130969299;
    }
}
