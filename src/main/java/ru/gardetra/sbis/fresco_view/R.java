package ru.gardetra.sbis.fresco_view;

/**
 * Ресурсы модуля FrescoView.
 */
public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int fresco_view_super_ellipse_vector_mask = 0x7f080289;
    }

    public static final class id {
        private id() {
        }

        public static int fresco_view_drawee_view_state_tag_key = 0x7f0a08a6;
    }

    public static final class attr {
        private attr() {
        }

        public static int maskShape = 0x7f0409ac;
        public static int shapeBackgroundColor = 0x7f040cda;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] FrescoViewShapedDraweeView;

        public static int FrescoViewShapedDraweeView_maskShape;
        public static int FrescoViewShapedDraweeView_shapeBackgroundColor = 1;

        static {
            FrescoViewShapedDraweeView = new int[]{0x7f0409ac, 0x7f040cda};
            FrescoViewShapedDraweeView_maskShape = 0;
        }
    }
}
