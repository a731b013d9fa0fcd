package ru.gardetra.sbis.catalog_item_details;

public final class R {

    private R() {
    }

    public static final class id {

        public static int catalog_card_data_list = 2131362535;

        public static int catalog_item_details_cart_button = 2131362657;

        public static int catalog_item_details_common_card_container = 2131362658;

        public static int catalog_item_details_info = 2131362659;

        public static int catalog_item_details_info_icon = 2131362660;

        public static int catalog_item_details_loading_progress = 2131362661;

        public static int catalog_item_details_modifier_list_container = 2131362662;

        public static int catalog_item_details_related_products_container = 2131362663;

        public static int catalog_item_details_subtitle_price = 2131362664;

        public static int catalog_item_details_subtitle_price_fraction = 2131362665;

        public static int fragment_catalog_item_details = 2131363999;

        private id() {
        }
    }

    public static final class layout {

        public static int catalog_item_details_common_layout = 2131558652;

        public static int catalog_item_details_fragment = 2131558653;

        private layout() {
        }
    }

    public static final class string {

        public static int catalog_item_details_error_text = 2131952291;

        public static int catalog_item_details_related_products_title = 2131952292;

        private string() {
        }
    }
}
