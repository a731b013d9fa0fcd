package ru.evlaria.clients.brand;

public final class R {

    public static final class array {
        public static int link_opener_sabyget_keywords = 2130903065;
        public static int preloaded_fonts = 2130903068;

        private array() {
        }
    }

    public static final class bool {
        public static int isBackgroundColorDark = 2131034121;
        public static int sabyget_vm_safe_mode = 2131034132;

        private bool() {
        }
    }

    public static final class color {
        public static int brand_color_accent = 2131099715;
        public static int brand_color_accent_dark = 2131099716;
        public static int brand_color_accent_dark_text = 2131099717;
        public static int brand_color_accent_text = 2131099718;
        public static int brand_highlight_background_color = 2131099719;
        public static int brand_splash_background_color = 2131099720;

        private color() {
        }
    }

    public static final class drawable {
        public static int brand_main_logo = 2131231018;
        public static int brand_splash_screen_background = 2131231019;
        public static int brand_splash_screen_logo = 2131231020;
        public static int waiter_brand_45_45 = 2131232230;

        private drawable() {
        }
    }

    public static final class id {
        public static int brand_logo = 2131362388;
        public static int brand_main_fragment_bottom_navigation = 2131362389;
        public static int brand_main_fragment_container = 2131362390;
        public static int brand_main_fragment_content_progress = 2131362391;
        public static int brand_main_fragment_drawer_layout = 2131362392;
        public static int brand_main_fragment_host_spinner = 2131362393;
        public static int brand_main_fragment_main_container = 2131362394;
        public static int brand_main_fragment_nav_menu_button = 2131362395;
        public static int brand_main_fragment_nav_menu_button_container = 2131362396;
        public static int brand_main_fragment_nav_menu_button_guideline = 2131362397;
        public static int brand_main_fragment_nav_menu_button_unread_count = 2131362398;
        public static int brand_main_fragment_navigation_menu = 2131362399;
        public static int brand_main_fragment_progressBar = 2131362400;
        public static int brand_main_fragment_root_container = 2131362401;
        public static int brand_main_fragment_stub = 2131362402;
        public static int brand_root_activity_container = 2131362403;
        public static int brand_settings_fragment_button_floating_panel = 2131362404;
        public static int brand_settings_fragment_company_name = 2131362405;
        public static int brand_settings_fragment_company_type_spinner = 2131362406;
        public static int brand_settings_fragment_custom_id_spp = 2131362407;
        public static int brand_settings_fragment_host_spinner = 2131362408;
        public static int brand_settings_fragment_host_spinner_container = 2131362409;
        public static int brand_settings_fragment_proceed_button = 2131362410;
        public static int overlay_container = 2131364855;

        private id() {
        }
    }

    public static final class integer {
        public static int com_vk_sdk_AppId = 2131427351;

        private integer() {
        }
    }

    public static final class layout {
        public static int brand_activity_main = 2131558586;
        public static int brand_main_fragment = 2131558587;
        public static int brand_settings_fragment = 2131558588;
        public static int sabyget_settings_header = 2131559462;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int brand_ic_launcher = 2131755008;
        public static int brand_ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int sbis_config = 2131886596;

        private raw() {
        }
    }

    public static final class string {
        public static int brand_application_download_link = 2131952071;
        public static int brand_application_name = 2131952072;
        public static int brand_navigation_chat = 2131952073;
        public static int brand_navigation_company_about = 2131952074;
        public static int brand_navigation_order_catalog = 2131952075;
        public static int brand_navigation_order_menu = 2131952076;
        public static int brand_navigation_order_services = 2131952077;
        public static int brand_navigation_profile = 2131952078;
        public static int brand_navigation_restaurant_purchases = 2131952079;
        public static int brand_navigation_salon_purchases = 2131952080;
        public static int brand_navigation_shop_purchases = 2131952081;
        public static int brand_navigation_title_sign = 2131952082;
        public static int brand_scan_error = 2131952083;
        public static int brand_settings_fragment_custom_id_spp_hint = 2131952084;
        public static int brand_settings_fragment_proceed_button_text = 2131952085;
        public static int brand_url_error_text = 2131952086;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131952467;
        public static int gcm_defaultSenderId = 2131954441;
        public static int google_api_key = 2131954447;
        public static int google_app_id = 2131954448;
        public static int google_crash_reporting_api_key = 2131954449;
        public static int google_storage_bucket = 2131954450;
        public static int link_opener_saby_brand_page_link_host_prod = 2131954579;
        public static int link_opener_saby_brand_page_link_host_stands = 2131954580;
        public static int project_id = 2131955159;
        public static int sync_account_type = 2131955791;
        public static int sync_content_authority = 2131955792;

        private string() {
        }
    }

    public static final class style {
        public static int BrandAppTheme = 2132017591;
        public static int BrandAppTheme_Global = 2132017592;
        public static int BrandSbisPullToRefreshTheme = 2132017603;
        public static int BrandSbisTopNavigationTheme = 2132017604;
        public static int BrandToolbar = 2132017606;
        public static int BrandWebViewer = 2132017610;
        public static int GlobalBrandAppTheme = 2132017983;
        public static int MainActivityTheme = 2132018037;
        public static int SplashTheme = 2132019073;

        private style() {
        }
    }

    private R() {
    }
}
