package ru.gardetra.sbis.design.person_suggest;

public final class R {
    private R() {}

    public static final class attr {
        public static int PersonInputLayout_clearButtonStyle = 2130968751;
        public static int PersonInputLayout_hintText = 2130968752;
        public static int PersonInputLayout_personNameStyle = 2130968753;
        public static int PersonInputLayout_personPhotoStyle = 2130968754;
        public static int PersonInputLayout_verticalDividerColor = 2130968755;
        public static int PersonSuggestView_backgroundColor = 2130968756;
        public static int PersonSuggestView_listHorizontalPadding = 2130968757;
        public static int PersonSuggestView_personHorizontalPadding = 2130968758;
        public static int PersonSuggestView_personVerticalPadding = 2130968759;
        public static int PersonSuggestView_photoSize = 2130968760;
        public static int personInputLayoutTheme = 2130971456;
        public static int personSuggestViewTheme = 2130971459;

        private attr() {}
    }

    public static final class dimen {
        public static int design_person_suggest_clear_button_icon_size = 2131166022;
        public static int design_person_suggest_clear_button_padding = 2131166023;
        public static int design_person_suggest_name_padding_start = 2131166024;
        public static int design_person_suggest_name_text_size = 2131166025;
        public static int design_person_suggest_photo_padding = 2131166026;

        private dimen() {}
    }

    public static final class id {
        public static int design_person_suggest_input_clear_button_id = 2131363622;
        public static int design_person_suggest_input_person_item_id = 2131363623;
        public static int design_person_suggest_input_person_name_id = 2131363624;
        public static int design_person_suggest_input_person_view_id = 2131363625;
        public static int design_person_suggest_recycler_id = 2131363626;
        public static int l = 2131364174;
        public static int m = 2131364350;
        public static int s = 2131365581;
        public static int xl = 2131366808;
        public static int xs = 2131366809;

        private id() {}
    }

    public static final class string {
        public static int design_person_suggest_find_by_text_hint = 2131954016;
        public static int design_person_suggest_person_input_close_button_icon = 2131954017;

        private string() {}
    }

    public static final class style {
        public static int PersonInputDefaultClearButtonStyle = 2132018226;
        public static int PersonInputDefaultNameStyle = 2132018227;
        public static int PersonInputDefaultPhotoStyle = 2132018228;
        public static int PersonInputLayoutDefaultStyle = 2132018229;
        public static int PersonSuggestViewDefaultStyle = 2132018230;

        private style() {}
    }

    public static final class styleable {
        public static int PersonInputLayout_PersonInputLayout_clearButtonStyle = 0;
        public static int PersonInputLayout_PersonInputLayout_hintText = 1;
        public static int PersonInputLayout_PersonInputLayout_personNameStyle = 2;
        public static int PersonInputLayout_PersonInputLayout_personPhotoStyle = 3;
        public static int PersonInputLayout_PersonInputLayout_verticalDividerColor = 4;
        public static int PersonSuggestView_PersonSuggestView_backgroundColor = 0;
        public static int PersonSuggestView_PersonSuggestView_listHorizontalPadding = 1;
        public static int PersonSuggestView_PersonSuggestView_personHorizontalPadding = 2;
        public static int PersonSuggestView_PersonSuggestView_personVerticalPadding = 3;
        public static int PersonSuggestView_PersonSuggestView_photoSize = 4;
        public static int[] PersonInputLayout = {
                2130968751, 2130968752, 2130968753, 2130968754,
                2130968755
        };
        public static int[] PersonSuggestView = {
                2130968756, 2130968757, 2130968758, 2130968759,
                2130968760
        };

        private styleable() {}
    }
}
