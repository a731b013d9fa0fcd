package ru.gardetra.sbis.mediaplayer;

@SuppressWarnings("unused")
public final class R {

    private R() {
        // Не используется
    }

    public static final class color {

        public static int media_player_overlay_color = 0x7f06049d;


        private color() {
            // Не используется
        }
    }

    public static final class id {

        public static int exo_buffering = 0x7f0a0823;

        public static int exo_clickable_area = 0x7f0a0826;

        public static int exo_controller = 0x7f0a0828;

        public static int exo_shutter = 0x7f0a0848;

        public static int player_view = 0x7f0a0c65;


        private id() {
            // Не используется
        }
    }

    public static final class layout {

        public static int mediaplayer_non_interactive_player_view_content = 0x7f0d02ad;

        public static int mediaplayer_sbis_tube_player_control_view = 0x7f0d02ae;

        public static int mediaplayer_sbis_tube_player_view = 0x7f0d02af;

        public static int mediaplayer_sbis_tube_player_view_content = 0x7f0d02b0;


        private layout() {
            // Не используется
        }
    }

    public static final class string {

        public static int media_sbis_tube_cleartext_traffic_not_permitted_error = 0x7f130c37;

        public static int media_sbis_tube_data_source_error = 0x7f130c38;

        public static int media_sbis_tube_denied_reading_external_storage = 0x7f130c39;

        public static int media_sbis_tube_instantiating_decoder_error = 0x7f130c3a;

        public static int media_sbis_tube_network_data_source_error = 0x7f130c3b;

        public static int media_sbis_tube_no_decoder_error = 0x7f130c3c;

        public static int media_sbis_tube_no_secure_decoder_error = 0x7f130c3d;

        public static int media_sbis_tube_querying_decoders_error = 0x7f130c3e;

        public static int media_sbis_tube_unknown_error = 0x7f130c3f;

        public static int media_sbis_tube_unrecognized_data_source_error = 0x7f130c40;


        private string() {
            // Не используется
        }
    }
}
