package ru.gardetra.sbis.onboarding;

public final class R {
  private R() {}

  public static final class anim {
    public static int onboarding_slide_out_from_top_animation = 2130772039;

    private anim() {}
  }

  public static final class attr {
    public static int onboardingButtonStyle = 2130971318;

    public static int onboardingCloseIconStyle = 2130971319;

    public static int onboardingDescriptionStyle = 2130971320;

    public static int onboardingFeatureContainerStyle = 2130971321;

    public static int onboardingFeatureDialogTheme = 2130971322;

    public static int onboardingFeatureTheme = 2130971323;

    public static int onboardingFeatureTvTheme = 2130971324;

    public static int onboardingHostDialogTheme = 2130971325;

    public static int onboardingHostTheme = 2130971326;

    public static int onboardingHostTvTheme = 2130971327;

    public static int onboardingImageStyle = 2130971328;

    public static int onboardingIndicatorActiveColor = 2130971329;

    public static int onboardingIndicatorInactiveColor = 2130971330;

    public static int onboardingIndicatorStyle = 2130971331;

    public static int onboardingLogoStyle = 2130971332;

    public static int onboardingPagerStyle = 2130971333;

    public static int onboardingTheme = 2130971334;

    public static int onboardingTitleStyle = 2130971335;

    private attr() {}
  }

  public static final class color {
    public static int onboarding_flip_progress_background = 2131100912;

    public static int onboarding_flip_progress_tint = 2131100913;

    private color() {}
  }

  public static final class dimen {
    public static int onboarding_dialog_page_height = 2131167212;

    public static int onboarding_dialog_page_width = 2131167213;

    public static int onboarding_flip_progress_bar_height = 2131167214;

    public static int onboarding_nav_button_bottom_margin = 2131167215;

    public static int onboarding_nav_button_min_width = 2131167216;

    public static int onboarding_page_indicator_half_default_size = 2131167217;

    private dimen() {}
  }

  public static final class drawable {
    public static int onboarding_active_indicator = 2131231823;

    public static int onboarding_flip_progress_background = 2131231824;

    public static int onboarding_indicator = 2131231825;

    public static int onboarding_page_indicator = 2131231826;

    private drawable() {}
  }

  public static final class id {
    public static int close_button_area = 2131362884;

    public static int onboarding_activity_content = 2131364763;

    public static int onboarding_anchor = 2131364764;

    public static int onboarding_banner_container = 2131364765;

    public static int onboarding_button = 2131364766;

    public static int onboarding_close_button = 2131364767;

    public static int onboarding_description = 2131364768;

    public static int onboarding_flip_progress_bar = 2131364769;

    public static int onboarding_image = 2131364770;

    public static int onboarding_image_area = 2131364771;

    public static int onboarding_image_container = 2131364772;

    public static int onboarding_indicator = 2131364773;

    public static int onboarding_logo = 2131364774;

    public static int onboarding_placeholder_banner_container = 2131364775;

    public static int onboarding_placeholder_description_frame = 2131364776;

    public static int onboarding_placeholder_image_container = 2131364777;

    public static int onboarding_placeholder_indicator = 2131364778;

    public static int onboarding_title = 2131364779;

    public static int onboarding_view_pager = 2131364780;

    private id() {}
  }

  public static final class layout {
    public static int onboarding_activity_root = 2131559267;

    public static int onboarding_fragment_feature_page = 2131559268;

    public static int onboarding_fragment_pager = 2131559269;

    public static int onboarding_view_banner = 2131559270;

    public static int onboarding_view_broadsheet = 2131559271;

    private layout() {}
  }

  public static final class string {
    public static int onboarding_close = 2131954998;

    public static int onboarding_close_icon = 2131954999;

    public static int onboarding_empty_title = 2131955000;

    public static int onboarding_start_work = 2131955001;

    private string() {}
  }

  public static final class style {
    public static int FeatureContainerStyle = 2132017958;

    public static int FeatureContainerStyle_Dialog = 2132017959;

    public static int FeatureTheme = 2132017969;

    public static int FeatureTheme_Dialog = 2132017970;

    public static int FeatureTheme_Tv = 2132017971;

    public static int HostTheme = 2132017992;

    public static int HostTheme_Dialog = 2132017993;

    public static int HostTheme_Tv = 2132017994;

    public static int OnboardingBaseTheme = 2132018191;

    public static int OnboardingCloseIconStyle = 2132018192;

    public static int OnboardingDescriptionStyle = 2132018193;

    public static int OnboardingFinishButton = 2132018194;

    public static int OnboardingFlipProgressbar = 2132018195;

    public static int OnboardingImageStyle = 2132018196;

    public static int OnboardingIndicatorStyle = 2132018197;

    public static int OnboardingLogoStyle = 2132018198;

    public static int OnboardingTheme = 2132018199;

    public static int OnboardingTitleStyle = 2132018200;

    public static int PagerStyle = 2132018215;

    public static int PagerStyle_Dialog = 2132018216;

    private style() {}
  }
}
