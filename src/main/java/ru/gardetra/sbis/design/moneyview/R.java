package ru.gardetra.sbis.design.moneyview;

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static int design_moneyview_currency_margin = 2131165994;
        public static int design_moneyview_horizontal_padding = 2131165995;
        public static int design_moneyview_rounded_corner_radius = 2131165996;
        public static int design_moneyview_vertical_padding = 2131165997;
        public static int design_moneyview_virtual_currency_icon_size = 2131165998;
    }

    public static final class drawable {
        private drawable() {}

        public static int design_moneyview_background = 2131231236;
    }

    public static final class integer {
        private integer() {}

        public static int design_moneyview_currency_lines = 2131427370;
    }

    public static final class layout {
        private layout() {}

        public static int design_moneyview = 2131558878;
        public static int design_moneyview_image_currency = 2131558879;
        public static int design_moneyview_text_currency = 2131558880;
    }

    public static final class id {
        private id() {}

        public static int design_moneyview_cost = 2131363611;
    }

    public static final class string {
        private string() {}

        public static int design_moneyview_suffix_k = 2131953796;
        public static int design_moneyview_suffix_none = 2131953798;
        public static int design_moneyview_suffix_thousand = 2131953800;
        public static int design_moneyview_suffix_million = 2131953797;
        public static int design_moneyview_suffix_billion = 2131953795;
        public static int design_moneyview_suffix_trillion = 2131953801;
        public static int design_moneyview_suffix_quadrillion = 2131953799;
    }
}
