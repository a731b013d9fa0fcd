package ru.gardetra.sbis.design.list_utils;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int applyProgressColor = 2130969302;
        public static int colorAccent = 2130969758;
        public static int fadeInRecyclerViewBackground = 2130970141;
        public static int matchScreen = 2130971060;
        public static int placeholderTopGravity = 2130971473;
        public static int progressDelayMillis = 2130971528;
        public static int recyclerViewBackgroundColor = 2130971646;
        public static int recyclerViewFitsSystemWindows = 2130971647;
        public static int withProgress = 2130972393;
        public static int withSwipe = 2130972394;
    }

    public static final class color {
        private color() {
        }

        public static int list_selection_mask = 2131100237;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int list_utils_selection_mark_width = 2131166429;
    }

    public static final class id {
        private id() {
        }

        public static int list_view_information_view_id = 2131364228;
        public static int list_view_progress_view_id = 2131364229;
        public static int list_view_recycler_view_id = 2131364230;
    }

    public static final class style {
        private style() {
        }

        public static int ListUtilsVerticalScrollbarRecyclerView = 2132018030;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] AbstractListView = {2130969302, 2130970141, 2130971060, 2130971473, 2130971528, 2130971646, 2130971647, 2130972393, 2130972394};
        public static int AbstractListView_applyProgressColor = 0;
        public static int AbstractListView_fadeInRecyclerViewBackground = 1;
        public static int AbstractListView_matchScreen = 2;
        public static int AbstractListView_placeholderTopGravity = 3;
        public static int AbstractListView_progressDelayMillis = 4;
        public static int AbstractListView_recyclerViewBackgroundColor = 5;
        public static int AbstractListView_recyclerViewFitsSystemWindows = 6;
        public static int AbstractListView_withProgress = 7;
        public static int AbstractListView_withSwipe = 8;
    }
}
