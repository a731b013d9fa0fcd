package ru.gardetra.sbis.android_ext_decl;

/**
 * Класс-обертка R.
 */
@SuppressWarnings({"NoTranslation", "unused"})
public final class R {

    private R() {
    }

    /**
     * Строки.
     */
    public static final class string {

        private string() {
        }

        /**
         * Идентификатор основного приложения.
         */
        public static int main_app_id = 2131954680;
    }
}
