package ru.gardetra.sbis.communication_decl;

public final class R {

    private R(){}

    public static final class string {

        public static int communication_decl_blocked_user_content_text = 2131952648;

        private string() {}
    }
}
