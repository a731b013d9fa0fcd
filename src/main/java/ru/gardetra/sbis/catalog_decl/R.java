package ru.gardetra.sbis.catalog_decl;

public final class R {

    private R() {
    }

    public static final class string {

        public static int catalog_decl_nomenclature_type_alcohol = 2131952256;

        public static int catalog_decl_nomenclature_type_antiseptic = 2131952257;

        public static int catalog_decl_nomenclature_type_baa = 2131952258;

        public static int catalog_decl_nomenclature_type_beer = 2131952259;

        public static int catalog_decl_nomenclature_type_beer_non_alco = 2131952260;

        public static int catalog_decl_nomenclature_type_bicycle = 2131952261;

        public static int catalog_decl_nomenclature_type_camera = 2131952262;

        public static int catalog_decl_nomenclature_type_furs = 2131952263;

        public static int catalog_decl_nomenclature_type_jewellery = 2131952264;

        public static int catalog_decl_nomenclature_type_labeled = 2131952265;

        public static int catalog_decl_nomenclature_type_medical_devices = 2131952266;

        public static int catalog_decl_nomenclature_type_medications = 2131952267;

        public static int catalog_decl_nomenclature_type_merchandise = 2131952268;

        public static int catalog_decl_nomenclature_type_milk = 2131952269;

        public static int catalog_decl_nomenclature_type_nicotine = 2131952270;

        public static int catalog_decl_nomenclature_type_optical_fiber = 2131952271;

        public static int catalog_decl_nomenclature_type_perfume = 2131952272;

        public static int catalog_decl_nomenclature_type_seafood = 2131952273;

        public static int catalog_decl_nomenclature_type_shoes = 2131952274;

        public static int catalog_decl_nomenclature_type_soft_drinks = 2131952275;

        public static int catalog_decl_nomenclature_type_textile = 2131952276;

        public static int catalog_decl_nomenclature_type_tires = 2131952277;

        public static int catalog_decl_nomenclature_type_tobacco = 2131952278;

        public static int catalog_decl_nomenclature_type_tobacco_nicotine_raw = 2131952279;

        public static int catalog_decl_nomenclature_type_undefined = 2131952280;

        public static int catalog_decl_nomenclature_type_water = 2131952281;

        public static int catalog_decl_nomenclature_type_wheelchair = 2131952282;

        private string() {
        }
    }
}
