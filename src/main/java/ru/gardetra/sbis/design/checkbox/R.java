package ru.gardetra.sbis.design.checkbox;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int SbisCheckbox_backgroundType = 2130968831;
        public static int SbisCheckbox_contentPosition = 2130968832;
        public static int SbisCheckbox_icon = 2130968833;
        public static int SbisCheckbox_iconColor = 2130968834;
        public static int SbisCheckbox_isMaxLines = 2130968835;
        public static int SbisCheckbox_mode = 2130968836;
        public static int SbisCheckbox_size = 2130968837;
        public static int SbisCheckbox_text = 2130968838;
        public static int SbisCheckbox_textColor = 2130968839;
        public static int SbisCheckbox_useVerticalOffset = 2130968840;
        public static int sbisCheckboxAccentMarkerColor = 2130971726;
        public static int sbisCheckboxBackgroundColor = 2130971727;
        public static int sbisCheckboxBorderColor = 2130971728;
        public static int sbisCheckboxContentStartMargin = 2130971729;
        public static int sbisCheckboxDefaultsTheme = 2130971730;
        public static int sbisCheckboxMarkerColor = 2130971731;
        public static int sbisCheckboxPresetBackgroundColor = 2130971732;
        public static int sbisCheckboxPresetOffBackgroundColor = 2130971733;
        public static int sbisCheckboxReadOnlyBorderColor = 2130971734;
        public static int sbisCheckboxReadOnlyMarkerColor = 2130971735;
        public static int sbisCheckboxValidationBorderColorError = 2130971736;
        public static int sbisCheckboxValidationTopMargin = 2130971737;

        private attr() {
        }
    }

    public static final class color {
        public static int checkbox_selector_color_icon = 2131099958;
        public static int checkbox_selector_color_text = 2131099959;

        private color() {
        }
    }

    public static final class drawable {
        public static int checkbox_accent_state_null_readonly_false = 2131231084;
        public static int checkbox_accent_state_off_readonly_false = 2131231085;
        public static int checkbox_accent_state_on_readonly_false = 2131231086;
        public static int checkbox_default_state_null_readonly_false = 2131231087;
        public static int checkbox_default_state_null_readonly_true = 2131231088;
        public static int checkbox_default_state_off_readonly_false = 2131231089;
        public static int checkbox_default_state_off_readonly_false_validation_error = 2131231090;
        public static int checkbox_default_state_off_readonly_true = 2131231091;
        public static int checkbox_default_state_on_readonly_false = 2131231092;
        public static int checkbox_default_state_on_readonly_true = 2131231093;
        public static int checkbox_preset_state_null_readonly_false = 2131231098;
        public static int checkbox_preset_state_off_readonly_false = 2131231099;
        public static int checkbox_preset_state_on_readonly_false = 2131231100;
        public static int checkbox_selector_accent = 2131231101;
        public static int checkbox_selector_default = 2131231102;

        private drawable() {
        }
    }

    public static final class id {
        public static int accent = 2131361814;
        public static int filled = 2131363947;
        public static int l = 2131364174;
        public static int left = 2131364202;
        public static int outlined = 2131364852;
        public static int right = 2131365552;
        public static int s = 2131365581;
        public static int standard = 2131366363;

        private id() {
        }
    }

    public static final class style {
        public static int SbisCheckboxDefaultsLargeTheme = 2132018646;
        public static int SbisCheckboxDefaultsTheme = 2132018647;
        public static int SbisCheckboxOutlinedLargeTheme = 2132018648;
        public static int SbisCheckboxOutlinedTheme = 2132018649;

        private style() {
        }
    }

    public static final class styleable {
        public static int SbisCheckbox_SbisCheckbox_backgroundType = 0x00000002;
        public static int SbisCheckbox_SbisCheckbox_contentPosition = 0x00000003;
        public static int SbisCheckbox_SbisCheckbox_icon = 0x00000004;
        public static int SbisCheckbox_SbisCheckbox_iconColor = 0x00000005;
        public static int SbisCheckbox_SbisCheckbox_isMaxLines = 0x00000006;
        public static int SbisCheckbox_SbisCheckbox_mode = 0x00000007;
        public static int SbisCheckbox_SbisCheckbox_size = 0x00000008;
        public static int SbisCheckbox_SbisCheckbox_text = 0x00000009;
        public static int SbisCheckbox_SbisCheckbox_textColor = 0x0000000a;
        public static int SbisCheckbox_SbisCheckbox_useVerticalOffset = 0x0000000b;
        public static int SbisCheckbox_android_clickable = 0x00000001;
        public static int SbisCheckbox_android_enabled = 0x00000000;
        public static int[] SbisCheckbox = {
            16842766, 16842981, 2130968831,
            2130968832, 2130968833, 2130968834,
            2130968835, 2130968836, 2130968837, 2130968838,
            2130968839, 2130968840
        };

        private styleable() {
        }
    }
}
