package ru.gardetra.sbis.formatter;

public final class R {
    private R() {
    }

    public static final class plurals {
        private plurals() {
        }

        public static int subunit_plural_KZ = 0x7f110041;
        public static int subunit_plural_RU = 0x7f110042;
        public static int subunit_plural_US = 0x7f110043;
        public static int subunit_plural_UZ = 0x7f110044;
        public static int currency_plural_KZ = 0x7f110012;
        public static int currency_plural_RU = 0x7f110013;
        public static int currency_plural_US = 0x7f110014;
        public static int currency_plural_UZ = 0x7f110015;
    }

    public static final class string {
        private string() {
        }

        public static int short_currency_KZ = 0x7f130f6f;
        public static int short_currency_RU = 0x7f130f70;
        public static int short_currency_US = 0x7f130f71;
        public static int short_currency_UZ = 0x7f130f72;
        public static int short_subunit_KZ = 0x7f130f73;
        public static int short_subunit_RU = 0x7f130f74;
        public static int short_subunit_US = 0x7f130f75;
        public static int short_subunit_UZ = 0x7f130f76;
        public static int super_short_currency_KZ = 0x7f131040;
        public static int super_short_currency_RU = 0x7f131041;
        public static int super_short_currency_US = 0x7f131042;
        public static int super_short_currency_UZ = 0x7f131043;
        public static int super_short_subunit_KZ = 0x7f131044;
        public static int super_short_subunit_RU = 0x7f131045;
        public static int super_short_subunit_US = 0x7f131046;
        public static int super_short_subunit_UZ = 0x7f131047;
        public static int symbol_KZ = 0x7f13104a;
        public static int symbol_RU = 0x7f13104b;
        public static int symbol_US = 0x7f13104c;
        public static int symbol_UZ = 0x7f13104d;
    }
}
