package ru.gardetra.sbis.viewer;

public final class R {
    private R() {
    }//Empty constructor

    public static final class string {
        public static int viewer_stub_title = 2131955965;

        private string() {
        }//Empty constructor
    }

    public static final class style {
        public static int ViewerSliderActivityAnim = 2132019509;
        public static int ViewerSliderActivityTheme = 2132019510;
        public static int ViewerSliderToolbarTheme = 2132019511;

        private style() {
        }//Empty constructor
    }

    public static final class dimen {
        public static int viewer_slider_thumbnail_list_central_item_size = 2131168095;
        public static int viewer_slider_thumbnail_list_item_corners = 2131168096;
        public static int viewer_slider_thumbnail_list_item_horizontal_offset = 2131168097;
        public static int viewer_slider_thumbnail_list_item_size = 2131168098;
        public static int viewer_slider_thumbnail_list_vertical_padding = 2131168099;
        public static int viewer_slider_toolbar_menu_item_padding = 2131168100;

        private dimen() {
        }//Empty constructor
    }

    public static final class id {
        public static int icon = 2131364127;
        public static int previewView = 2131365035;
        public static int root = 2131365566;
        public static int sabyDocFrameContainer = 2131365582;
        public static int sabyDocProgress = 2131365583;
        public static int sabyDocToolbar = 2131365584;
        public static int slider = 2131366094;
        public static int thumbnailList = 2131366526;
        public static int thumbnail_view = 2131366527;
        public static int toolbar = 2131366545;
        public static int toolbarMenuContainer = 2131366546;
        public static int toolbarTitle = 2131366547;

        private id() {
        }//Empty constructor
    }

    public static final class layout {
        public static int image_viewer_fragment = 2131559002;
        public static int saby_doc_viewer_activity = 2131559461;
        public static int stub_viewer_fragment = 2131559594;
        public static int viewer_progress_viewer = 2131559655;
        public static int viewer_slider_activity = 2131559656;
        public static int viewer_slider_custom_toolbar = 2131559657;
        public static int viewer_slider_thumbnail_list_item = 2131559658;
        public static int viewer_slider_toolbar_menu_item = 2131559659;

        private layout() {
        }//Empty constructor
    }
}
