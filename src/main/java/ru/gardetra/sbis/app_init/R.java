package ru.gardetra.sbis.app_init;

/**
 * Класс-обертка R.
 */
@SuppressWarnings({ "NoTranslation", "unused" })
public final class R {

    private R() {
    }

    /**
     * Идентификаторы элементов UI.
     */
    @SuppressWarnings({"NoTranslation", "unused"})
    public static final class id {

        private id() {
        }

        /**
         * Идентификатор заставки.
         */
        public static int app_init_splash = 2131361928;

        /**
         * Идентификатор статуса загрузки.
         */
        public static int app_init_status = 2131361929;

        /**
         * Идентификатор контейнера для статуса загрузки.
         */
        public static int app_init_status_container = 2131361930;

        /**
         * Идентификатор кнопки закрытия при нехватке памяти.
         */
        public static int no_memory_button_close = 2131364728;

        /**
         * Идентификатор заглушки.
         */
        public static int stub_view = 2131366390;
    }
    
    /**
     * Атрибуты.
     */
    @SuppressWarnings({"NoTranslation", "unused"})
    public static final class attr {

        private attr() {
        }

        /**
         * Тема экрана ошибки.
         */
        public static int BaseAppComponentsErrorScreen = 2130968593;

        /**
         * Логотип на экране ошибки.
         */
        public static int base_app_components_error_screen__logo = 2130969407;

        /**
         * Фоновый цвет экрана ошибки.
         */
        public static int base_app_components_error_screen_background = 2130969408;

        /**
         * Цвет текста с расшифровкой ошибки.
         */
        public static int base_app_components_error_screen_comment_text_color = 2130969409;

        /**
         * Цвет заголовка ошибки.
         */
        public static int base_app_components_error_screen_title_text_color = 2130969410;
    }

    /**
     * Строки.
     */
    @SuppressWarnings({"NoTranslation", "unused"})
    public static final class string {

        private string() {
        }

        /**
         * Надпись на кнопке при нехватке памяти.
         */
        public static int app_init_no_memory_button_title = 2131951654;

        /**
         * Описание ошибки нехватки памяти.
         */
        public static int app_init_no_memory_details_msg = 2131951655;

        /**
         * Заголовок ошибки нехватки памяти.
         */
        public static int app_init_no_memory_title_msg = 2131951656;

        /**
         * Всплывающее сообщение о нехватке памяти.
         */
        public static int app_init_no_memory_toast_msg = 2131951657;

        /**
         * Текст неизвестной ошибки.
         */
        public static int app_init_unknown_error = 2131951658;
    }

    /**
     * Стили.
     */
    @SuppressWarnings({"NoTranslation", "unused"})
    public static final class style {

        private style() {
        }

        /**
         * Контрастный первичный стиль кнопки.
         */
        public static int BaseAppComponentsContrastPrimaryButton = 2132017553;

        /**
         * Контрастный стиль кнопки, клиентский вариант.
         */
        public static int BaseAppComponentsContrastSabyClientsButton = 2132017554;

        /**
         * Контрастный неакцентный стиль кнопки.
         */
        public static int BaseAppComponentsContrastUnaccentedButton = 2132017555;

        /**
         * Контрастный неакцентный стиль кнопки, клиентский вариант.
         */
        public static int BaseAppComponentsContrastUnaccentedSabyClientsButton = 2132017556;

        /**
         * Стиль экрана ошибки.
         */
        public static int BaseAppComponentsErrorScreenTheme = 2132017557;

        /**
         * Тёмный стиль экрана ошибки.
         */
        public static int BaseAppComponentsErrorScreenTheme_Dark = 2132017558;

        /**
         * Светлый стиль экрана ошибки.
         */
        public static int BaseAppComponentsErrorScreenTheme_Light = 2132017559;

        /**
         * Светлый красный стиль экрана ошибки.
         */
        public static int BaseAppComponentsErrorScreenTheme_LightRed = 2132017560;
    }
}
