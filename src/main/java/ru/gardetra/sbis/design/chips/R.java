package ru.gardetra.sbis.design.chips;

public final class R {
    private R() {}

    public static final class attr {
        public static int SbisChipsItemView_backgroundColor = 0x7f040109;
        public static int SbisChipsItemView_clickedColor = 0x7f04010a;
        public static int SbisChipsItemView_cornerRadius = 0x7f04010b;
        public static int SbisChipsItemView_iconColor = 0x7f04010c;
        public static int SbisChipsItemView_titleColor = 0x7f04010d;
        public static int sbisChipsItemViewTheme = 0x7f040c5a;

        private attr() {}
    }

    public static final class dimen {
        public static int design_chips_elevation = 0x7f0702ed;

        private dimen() {}
    }

    public static final class id {
        public static int chips_item_view = 0x7f0a040e;

        private id() {}
    }

    public static final class style {
        public static int SbisChipsItemViewStyle = 0x7f1405da;

        private style() {}
    }

    public static final class styleable {
        public static int[] SbisChipsItemView = {16843039, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d};
        public static int SbisChipsItemView_SbisChipsItemView_backgroundColor = 1;
        public static int SbisChipsItemView_SbisChipsItemView_clickedColor = 2;
        public static int SbisChipsItemView_SbisChipsItemView_cornerRadius = 3;
        public static int SbisChipsItemView_SbisChipsItemView_iconColor = 4;
        public static int SbisChipsItemView_SbisChipsItemView_titleColor = 5;
        public static int SbisChipsItemView_android_maxWidth = 0;

        private styleable() {}
    }
}
