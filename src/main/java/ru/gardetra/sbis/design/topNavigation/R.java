package ru.gardetra.sbis.design.topNavigation;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int SbisTopNavigation_backBtnColor = 2130968987;

    public static int SbisTopNavigation_backgroundColor = 2130968988;

    public static int SbisTopNavigation_dividerStyle = 2130968989;

    public static int SbisTopNavigation_isDividerVisible = 2130968990;

    public static int SbisTopNavigation_isEditingEnabled = 2130968991;

    public static int SbisTopNavigation_isOldToolbarDesign = 2130968992;

    public static int SbisTopNavigation_leftIconSize = 2130968993;

    public static int SbisTopNavigation_showBackButton = 2130968994;

    public static int SbisTopNavigation_smallTitleMaxLines = 2130968995;

    public static int SbisTopNavigation_subtitleColor = 2130968996;

    public static int SbisTopNavigation_titleColor = 2130968997;

    public static int sbisTopNavigationTheme = 2130971774;

    private attr() {
    }
  }

  public static final class dimen {
    public static int sbis_top_navigation_back_btn_padding = 2131167553;

    public static int sbis_top_navigation_back_btn_padding_clickable_content = 2131167554;

    public static int sbis_top_navigation_back_btn_width_with_counter = 2131167555;

    public static int sbis_top_navigation_button_min_height = 2131167556;

    public static int sbis_top_navigation_button_min_width = 2131167557;

    public static int sbis_top_navigation_counter_right_padding = 2131167558;

    public static int sbis_top_navigation_divider_height = 2131167559;

    public static int sbis_top_navigation_old_toolbar_title_bottom_margin = 2131167560;

    public static int sbis_top_navigation_space_width = 2131167561;

    public static int sbis_top_navigation_title_min_top_margin = 2131167562;

    private dimen() {
    }
  }

  public static final class id {
    public static int left_barrier_small_title = 2131364204;

    public static int right_barrier = 2131365555;

    public static int top_navigation_btn_back = 2131366609;

    public static int top_navigation_counter = 2131366610;

    public static int top_navigation_counter_ct = 2131366611;

    public static int top_navigation_custom_content = 2131366612;

    public static int top_navigation_divider = 2131366613;

    public static int top_navigation_guideline = 2131366614;

    public static int top_navigation_large_content_container = 2131366615;

    public static int top_navigation_large_title_counter = 2131366616;

    public static int top_navigation_left_custom_content = 2131366617;

    public static int top_navigation_left_icon = 2131366618;

    public static int top_navigation_left_image = 2131366619;

    public static int top_navigation_loading_indicator = 2131366620;

    public static int top_navigation_loading_no_network_icon = 2131366621;

    public static int top_navigation_logo_view = 2131366622;

    public static int top_navigation_person_view = 2131366623;

    public static int top_navigation_right_back_btn = 2131366624;

    public static int top_navigation_right_back_btn_container = 2131366625;

    public static int top_navigation_right_btn_container = 2131366626;

    public static int top_navigation_right_button_1 = 2131366627;

    public static int top_navigation_right_button_2 = 2131366628;

    public static int top_navigation_right_button_3 = 2131366629;

    public static int top_navigation_search_input = 2131366630;

    public static int top_navigation_search_input_ct = 2131366631;

    public static int top_navigation_search_input_footer = 2131366632;

    public static int top_navigation_search_left_space = 2131366633;

    public static int top_navigation_search_right_space = 2131366634;

    public static int top_navigation_small_content_container = 2131366635;

    public static int top_navigation_small_title_space = 2131366636;

    public static int top_navigation_subtitle = 2131366637;

    public static int top_navigation_tabs_view = 2131366638;

    public static int top_navigation_title = 2131366639;

    public static int top_navigation_title_right_icon = 2131366640;

    private id() {
    }
  }

  public static final class layout {
    public static int top_navigation_empty = 2131559616;

    public static int top_navigation_large_title = 2131559617;

    public static int top_navigation_logo = 2131559618;

    public static int top_navigation_right_content = 2131559619;

    public static int top_navigation_search_input = 2131559620;

    public static int top_navigation_small_title = 2131559621;

    public static int top_navigation_tabs = 2131559622;

    private layout() {
    }
  }

  public static final class style {
    public static int InputViewDefaultStyle = 2132018007;

    public static int InputViewDefaultStyle_Large = 2132018008;

    public static int InputViewDefaultStyle_Small = 2132018009;

    public static int SbisTopNavigationDefaultStyle = 2132018753;

    public static int SbisTopNavigationHeaderColorStyle = 2132018754;

    public static int SbisTopNavigationLargeSubtitleStyle = 2132018755;

    public static int SbisTopNavigationLeftBackBtnStyle = 2132018756;

    public static int SbisTopNavigationLeftIconStyle = 2132018757;

    public static int SbisTopNavigationNoNetworkIcon = 2132018758;

    public static int SbisTopNavigationRightBackBtnStyle = 2132018759;

    public static int SbisTopNavigationRightBtnContainerStyle = 2132018760;

    public static int SbisTopNavigationSubtitleStyle = 2132018761;

    public static int SbisTopNavigationTitleRightIconStyle = 2132018762;

    public static int SearchInputTheme = 2132018777;

    private style() {
    }
  }

  public static final class styleable {
    public static int SbisTopNavigation_SbisTopNavigation_backBtnColor = 0;

    public static int SbisTopNavigation_SbisTopNavigation_backgroundColor = 1;

    public static int SbisTopNavigation_SbisTopNavigation_dividerStyle = 2;

    public static int SbisTopNavigation_SbisTopNavigation_isDividerVisible = 3;

    public static int SbisTopNavigation_SbisTopNavigation_isEditingEnabled = 4;

    public static int SbisTopNavigation_SbisTopNavigation_isOldToolbarDesign = 5;

    public static int SbisTopNavigation_SbisTopNavigation_leftIconSize = 6;

    public static int SbisTopNavigation_SbisTopNavigation_showBackButton = 7;

    public static int SbisTopNavigation_SbisTopNavigation_smallTitleMaxLines = 8;

    public static int SbisTopNavigation_SbisTopNavigation_subtitleColor = 9;

    public static int SbisTopNavigation_SbisTopNavigation_titleColor = 10;

    public static int[] SbisTopNavigation = new int[]{
      2130968987,
      2130968988,
      2130968989,
      2130968990,
      2130968991,
      2130968992,
      2130968993,
      2130968994,
      2130968995,
      2130968996,
      2130968997
    };

    private styleable() {
    }
  }
}
