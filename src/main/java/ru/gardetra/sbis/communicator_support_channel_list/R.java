package ru.gardetra.sbis.communicator_support_channel_list;

/**
 * Класс с ресурсами модуля Канал: список
 */
public final class R {

    private R() {
    }

    public static final class attr {
        private attr() {
        }

        /**
         * Тема стилей, используемых внутри модуля Канал: список
         */
        public static int communicatorSupportChannelTheme = 0x7f0404e6;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int communicator_support_channel_list_bottom_fab_margin = 0x7f07022a;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int communicator_support_channel_sabyget_stub_empty = 0x7f0801c5;
    }

    public static final class id {
        private id() {
        }

        /**
         * список
         */
        public static int communicator_support_channel_list = 0x7f0a0520;
        /**
         * чат: фрагмент
         */
        public static int communicator_support_channel_list_chat_fragment = 0x7f0a0521;

        /**
         * иконка чата
         */
        public static int communicator_support_channel_list_chat_icon = 0x7f0a0522;
        /**
         * название чата
         */
        public static int communicator_support_channel_list_chat_name = 0x7f0a0523;
        /**
         * сообщение клиента
         */
        public static int communicator_support_channel_list_client_message = 0x7f0a0524;
        public static int communicator_support_channel_list_coordinator_layout = 0x7f0a0525;
        /**
         * счётчик
         */
        public static int communicator_support_channel_list_counter = 0x7f0a0526;
        /**
         * детальный просмотр чата
         */
        public static int communicator_support_channel_list_detail_fragment = 0x7f0a0527;
        public static int communicator_support_channel_list_fab = 0x7f0a0528;
        public static int communicator_support_channel_list_fab_panel = 0x7f0a0529;
        public static int communicator_support_channel_list_fragment_container = 0x7f0a052a;
        public static int communicator_support_channel_list_group = 0x7f0a052b;
        public static int communicator_support_channel_list_guideline_horizontal_support_photo = 0x7f0a052c;
        public static int communicator_support_channel_list_guideline_vertical_support = 0x7f0a052d;
        public static int communicator_support_channel_list_guideline_vertical_support_end = 0x7f0a052e;
        /**
         * дата отправки
         */
        public static int communicator_support_channel_list_message_date_sent = 0x7f0a052f;
        /**
         * сообщение оператора
         */
        public static int communicator_support_channel_list_operator_message = 0x7f0a0530;
        public static int communicator_support_channel_list_person_photo = 0x7f0a0531;
        /**
         * иконка отправки
         */
        public static int communicator_support_channel_list_send_task_icon = 0x7f0a0532;
        public static int communicator_support_channel_list_stub_view = 0x7f0a0533;
        public static int communicator_support_channel_list_stub_view_container = 0x7f0a0534;
        public static int communicator_support_channel_list_stub_view_toolbar = 0x7f0a0535;
        public static int communicator_support_channel_list_success_text = 0x7f0a0536;
        public static int communicator_support_channel_list_top_navigation_view = 0x7f0a0537;
        public static int communicator_support_consultation_sale_point_image = 0x7f0a0546;
    }

    public static final class layout {
        private layout() {
        }

        public static int communicator_support_channel_list_detail_fragment = 0x7f0d0178;
        public static int communicator_support_channel_list_fragment = 0x7f0d0179;
        public static int communicator_support_channel_list_item = 0x7f0d017a;
        public static int communicator_support_channel_list_root = 0x7f0d017b;
    }

    public static final class string {
        private string() {
        }

        public static int communicator_support_channel_list_icon_send = 0x7f13051f;
        public static int communicator_support_channel_list_message_text = 0x7f130520;
        public static int communicator_support_channel_list_no_data = 0x7f130521;
        public static int communicator_support_channel_list_syby_support_title = 0x7f130522;
        public static int communicator_support_channel_list_title = 0x7f130523;
        public static int communicator_support_channel_list_title_reduce = 0x7f130524;
        public static int communicator_support_channel_sabyget_message = 0x7f130525;
        public static int communicator_support_channel_sabyget_stub_subtitle = 0x7f130526;
        public static int communicator_support_channel_sabyget_title = 0x7f130527;
    }

    public static final class style {
        private style() {
        }

        public static int CommunicatorSupportChannelDefaultTheme = 0x7f14025b;
        /**
         * Стиль модуля Канал: список
         */
        public static int CommunicatorSupportChannelStyle = 0x7f14025c;
        /**
         * Тема модуля Канал: список
         */
        public static int CommunicatorSupportChannelTheme = 0x7f14025d;
    }
}
