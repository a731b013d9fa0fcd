package ru.gardetra.sbis.design.media_player;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int design_media_player_play_audio_error = 2131953136;
        public static int design_media_player_play_video_error = 2131953137;
    }
}
