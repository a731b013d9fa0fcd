package ru.gardetra.sbis.link_opener;

public final class R {
    private R() {}
    public static final class array {
        private array() {}
        public static int link_opener_communicator_keywords = 2130903062;

        public static int link_opener_keywords = 2130903063;

        public static int link_opener_sabyclients_keywords = 2130903064;

        public static int link_opener_sabyget_keywords = 2130903065;

        public static int link_opener_sabylite_keywords = 2130903066;

        public static int link_opener_sabymy_keywords = 2130903067;
    }
    public static final class color {
        private color() {}
        public static int link_opener_toolbar_blue = 2131100230;

        public static int link_opener_toolbar_white = 2131100231;
    }
    public static final class string {
        private string() {}
        public static int link_opener_cl_saby_host_fix = 2131954507;

        public static int link_opener_cl_saby_host_pre_test = 2131954508;

        public static int link_opener_cl_saby_host_prod = 2131954509;

        public static int link_opener_cl_saby_host_test = 2131954510;

        public static int link_opener_communicator_page_link = 2131954511;

        public static int link_opener_go_saby_host_fix = 2131954512;

        public static int link_opener_go_saby_host_pre_test = 2131954513;

        public static int link_opener_go_saby_host_prod = 2131954514;

        public static int link_opener_go_saby_host_test = 2131954515;

        public static int link_opener_host_application_for_unqualified_signature_prefix = 2131954516;

        public static int link_opener_host_call_prefix = 2131954517;

        public static int link_opener_host_chat_1_prefix = 2131954518;

        public static int link_opener_host_chat_2_prefix = 2131954519;

        public static int link_opener_host_cl_saby_queues_schedules_prefix = 2131954520;

        public static int link_opener_host_cl_saby_retail_order_card_prefix = 2131954521;

        public static int link_opener_host_cl_saby_retail_order_salon_prefix = 2131954522;

        public static int link_opener_host_contractors_card_prefix = 2131954523;

        public static int link_opener_host_dialog_1_prefix = 2131954524;

        public static int link_opener_host_dialog_2_prefix = 2131954525;

        public static int link_opener_host_document_card_alias_prefix = 2131954526;

        public static int link_opener_host_document_card_prefix = 2131954527;

        public static int link_opener_host_document_disk_1_prefix = 2131954528;

        public static int link_opener_host_document_disk_2_prefix = 2131954529;

        public static int link_opener_host_event_prefix = 2131954530;

        public static int link_opener_host_forum_prefix = 2131954531;

        public static int link_opener_host_meeting_1_prefix = 2131954532;

        public static int link_opener_host_n_fix = 2131954533;

        public static int link_opener_host_n_mirror_fix = 2131954534;

        public static int link_opener_host_n_mirror_prod = 2131954535;

        public static int link_opener_host_n_mirror_test = 2131954536;

        public static int link_opener_host_n_prod = 2131954537;

        public static int link_opener_host_n_test = 2131954538;

        public static int link_opener_host_news_prefix = 2131954539;

        public static int link_opener_host_online_dev_fix = 2131954540;

        public static int link_opener_host_online_dev_pre_test = 2131954541;

        public static int link_opener_host_online_dev_prod = 2131954542;

        public static int link_opener_host_online_dev_test = 2131954543;

        public static int link_opener_host_online_fix = 2131954544;

        public static int link_opener_host_online_mirror_fix = 2131954545;

        public static int link_opener_host_online_mirror_pre_test = 2131954546;

        public static int link_opener_host_online_mirror_prod = 2131954547;

        public static int link_opener_host_online_mirror_test = 2131954548;

        public static int link_opener_host_online_pre_test = 2131954549;

        public static int link_opener_host_online_prod = 2131954550;

        public static int link_opener_host_online_test = 2131954551;

        public static int link_opener_host_person_prefix = 2131954552;

        public static int link_opener_host_qr_auth_and_install = 2131954553;

        public static int link_opener_host_qr_auth_to_web = 2131954554;

        public static int link_opener_host_saby_dev_fix = 2131954555;

        public static int link_opener_host_saby_dev_pre_test = 2131954556;

        public static int link_opener_host_saby_dev_prod = 2131954557;

        public static int link_opener_host_saby_dev_test = 2131954558;

        public static int link_opener_host_setting_certificate_password_prefix = 2131954559;

        public static int link_opener_host_videoconf_prefix = 2131954560;

        public static int link_opener_host_webinar_1_prefix = 2131954561;

        public static int link_opener_host_webinar_2_prefix = 2131954562;

        public static int link_opener_host_webinars_fix = 2131954563;

        public static int link_opener_host_webinars_mirror_fix = 2131954564;

        public static int link_opener_host_webinars_mirror_prod = 2131954565;

        public static int link_opener_host_webinars_mirror_test = 2131954566;

        public static int link_opener_host_webinars_prod = 2131954567;

        public static int link_opener_host_webinars_test = 2131954568;

        public static int link_opener_host_wiki_article_prefix = 2131954569;

        public static int link_opener_host_wiki_knowledge_base_pattern = 2131954570;

        public static int link_opener_host_wiki_knowledge_folder_patter = 2131954571;

        public static int link_opener_host_wiki_knowledge_group_pattern = 2131954572;

        public static int link_opener_host_wiki_knowledge_page_prefix = 2131954573;

        public static int link_opener_host_wiki_knowledge_prefix = 2131954574;

        public static int link_opener_please_wait = 2131954575;

        public static int link_opener_reg_host_fix = 2131954576;

        public static int link_opener_reg_host_prod = 2131954577;

        public static int link_opener_reg_host_test = 2131954578;

        public static int link_opener_sabyclients_page_link = 2131954581;

        public static int link_opener_sabyget_host_fix = 2131954582;

        public static int link_opener_sabyget_host_pre_test = 2131954583;

        public static int link_opener_sabyget_host_prod = 2131954584;

        public static int link_opener_sabyget_host_test = 2131954585;

        public static int link_opener_sabyget_page_link_host_prod = 2131954586;

        public static int link_opener_sabylite_page_link = 2131954587;

        public static int link_opener_sabymy_host_fix = 2131954588;

        public static int link_opener_sabymy_host_prod = 2131954589;

        public static int link_opener_sabymy_page_link = 2131954590;

        public static int link_opener_safe_scheme = 2131954591;

        public static int link_opener_scheme = 2131954592;
    }
}
