package ru.gardetra.sbis.auth_content;

public final class R {
    private R() {
        // Creation of the R class is restricted.
    }

    public static final class string {
        private string() {
            // Creation of the string class is restricted.
        }

        public static int auth_content_process_suffix = 2131951908;
    }
}
