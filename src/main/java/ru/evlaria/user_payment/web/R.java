package ru.evlaria.user_payment.web;

/**
 * Class - references to Android resources in code
 */
public final class R {
    
    private R() { /* no initialization */ }
    
    /**
     * Determine layouts
     */
    public static final class layout {
        
        private layout() { /* no initialization */ }
        
        public static int payment_fragment  = 0x7f0d0374;
    }
    
    /**
     * Determine controls
     */
    public static final class id {
        
        private id() { /* no initialization */ }
        
        public static int payment_content = 0x7f0a0c10;
        public static int payment_empty_view = 0x7f0a0c11;
        public static int user_payment_web_document_web_view = 0x7f0a1317;
        public static int user_payment_web_page_loading_progress = 0x7f0a1318;
        public static int user_payment_web_reload_button = 0x7f0a1319;
        public static int user_payment_web_scan_button = 0x7f0a131a;
        public static int user_payment_web_simple_title = 0x7f0a131b;
        public static int user_payment_web_toolbar = 0x7f0a131c;
    }
    
    /**
     * Determine string resources
     */
    public static final class string {
        
        private string() { /* no initialization */ }
        
        public static int user_payment_web_bank_card_scanner_title = 0x7f131086;
        public static int user_payment_web_network_error_stub_no_network_text = 0x7f131087;
        public static int user_payment_web_reload_button = 0x7f131088;
        public static int user_payment_web_request_link_error_ok = 0x7f131089;
        public static int user_payment_web_request_link_error_title = 0x7f13108a;
        public static int user_payment_web_sber_pay_disabled = 0x7f13108b;
        public static int user_payment_web_title = 0x7f13108c;
    }
}
