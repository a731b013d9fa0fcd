package ru.gardetra.sbis.media;

@SuppressWarnings("unused")
public final class R {

    private R() {
        // Не используется
    }

    public static final class id {

        public static int toolbar = 0x7f0a1291;

        private id() {
            // Не используется
        }
    }

    public static final class layout {

        public static int activity_sbis_tube = 0x7f0d001d;

        private layout() {
            // Не используется
        }
    }

    public static final class style {

        public static int SbisTubeActivityAnim = 0x7f140651;

        public static int SbisTubeActivityTheme = 0x7f140652;


        private style() {
            // Не используется
        }
    }
}
