package ru.gardetra.sbis.design.view_ext;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int HeaderDateView_dateViewMode = 0x7f040067;

    public static int ItemDateView_dateViewMode = 0x7f040071;

    public static int ItemDateView_highlightTextColor = 0x7f040072;

    public static int SbisIndicator_dotSize = 0x7f04012e;

    public static int SbisIndicator_dotSpace = 0x7f04012f;

    public static int SbisIndicator_maxVisibleDotsCount = 0x7f040130;

    public static int SbisIndicator_selectedDotBorderColor = 0x7f040131;

    public static int SbisIndicator_selectedDotColor = 0x7f040132;

    public static int SbisIndicator_unselectedDotBorderColor = 0x7f040133;

    public static int SbisIndicator_unselectedDotColor = 0x7f040134;

    public static int SbisIndicator_withBorder = 0x7f040135;

    public static int buttonStateType = 0x7f040405;

    public static int checkIconColor = 0x7f040450;

    public static int compoundIcon = 0x7f0404ec;

    public static int compoundIconColor = 0x7f0404ed;

    public static int customButtonStyle = 0x7f04054f;

    public static int delayedShowing = 0x7f040592;

    public static int desiredAspectRatio = 0x7f040598;

    public static int dividerWidth = 0x7f0405b3;

    public static int dragEdge = 0x7f0405b6;

    public static int flingVelocity = 0x7f040630;

    public static int fullyTouchable = 0x7f04068b;

    public static int gravity = 0x7f0406b3;

    public static int isChecked = 0x7f040840;

    public static int leftPatch = 0x7f0408f8;

    public static int listHeaderDateTheme = 0x7f040913;

    public static int listItemDateTheme = 0x7f040914;

    public static int maxHeight = 0x7f0409e7;

    public static int minDistRequestDisallowParent = 0x7f040a04;

    public static int mode = 0x7f040a14;

    public static int progressBarColor = 0x7f040b82;

    public static int progressBarStyle = 0x7f040b86;

    public static int progressColor = 0x7f040b87;

    public static int progressSize = 0x7f040b8a;

    public static int progressVisible = 0x7f040b8b;

    public static int rightPatch = 0x7f040c15;

    public static int sbisIndicatorTheme = 0x7f040c5d;

    public static int shapeColor = 0x7f040cdb;

    public static int showingDelay = 0x7f040d12;

    public static int strictlyUseProgressDrawable = 0x7f040d7d;

    private attr() {
    }
  }

  public static final class dimen {
    public static int design_view_ext_barcode_height = 0x7f0703ab;

    public static int design_view_ext_barcode_layout_padding_12 = 0x7f0703ac;

    public static int design_view_ext_barcode_layout_padding_8 = 0x7f0703ad;

    public static int design_view_ext_barcode_qr_code_size = 0x7f0703ae;

    public static int design_view_ext_barcode_radius_8 = 0x7f0703af;

    public static int design_view_ext_barcode_text_size_20 = 0x7f0703b0;

    public static int design_view_ext_barcode_width = 0x7f0703b1;

    public static int design_view_ext_button_with_state_view_compound_padding = 0x7f0703b2;

    public static int design_view_ext_button_with_state_view_default_horizontal_padding = 0x7f0703b3;

    public static int design_view_ext_button_with_state_view_default_vertical_padding = 0x7f0703b4;

    public static int design_view_ext_button_with_state_view_height = 0x7f0703b5;

    public static int design_view_ext_button_with_state_view_outline_size = 0x7f0703b6;

    public static int design_view_ext_button_with_state_view_radius = 0x7f0703b7;

    public static int design_view_ext_filters_checkbox_extra_margin = 0x7f0703b8;

    public static int design_view_ext_floating_button_corner_radius = 0x7f0703b9;

    public static int design_view_ext_floating_button_date_text_size = 0x7f0703ba;

    public static int design_view_ext_floating_button_date_text_size_small = 0x7f0703bb;

    public static int design_view_ext_floating_button_elevation = 0x7f0703bc;

    public static int design_view_ext_floating_button_height = 0x7f0703bd;

    public static int design_view_ext_floating_button_icon_size = 0x7f0703be;

    public static int design_view_ext_floating_button_margin = 0x7f0703bf;

    public static int design_view_ext_floating_button_text_left_icon_padding = 0x7f0703c0;

    public static int design_view_ext_floating_button_text_left_icon_small_size = 0x7f0703c1;

    public static int design_view_ext_floating_button_text_size = 0x7f0703c2;

    public static int design_view_ext_loading_placeholder_size = 0x7f0703c3;

    public static int design_view_ext_loading_progressbar_width = 0x7f0703c4;

    public static int design_view_ext_sbis_checkbox_icon_size = 0x7f0703c5;

    public static int design_view_ext_sbis_checkbox_size = 0x7f0703c6;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int design_view_ext_background_floating_button_disable = 0x7f080214;

    public static int design_view_ext_background_floating_button_priority = 0x7f080215;

    public static int design_view_ext_background_floating_button_priority_highlighted = 0x7f080216;

    public static int design_view_ext_background_floating_button_priority_selector = 0x7f080217;

    public static int design_view_ext_background_floating_button_usual = 0x7f080218;

    public static int design_view_ext_background_floating_button_usual_highlighted = 0x7f080219;

    public static int design_view_ext_background_floating_button_usual_selector = 0x7f08021a;

    public static int design_view_ext_barcode_view_background = 0x7f08021b;

    public static int design_view_ext_button_with_state_compound_bg_selector = 0x7f08021c;

    public static int design_view_ext_button_with_state_default_active_bg = 0x7f08021d;

    public static int design_view_ext_button_with_state_default_bg = 0x7f08021e;

    public static int design_view_ext_button_with_state_default_bg_selector = 0x7f08021f;

    public static int design_view_ext_button_with_state_primary_active_bg = 0x7f080220;

    public static int design_view_ext_button_with_state_primary_bg = 0x7f080221;

    public static int design_view_ext_button_with_state_primary_bg_selector = 0x7f080222;

    public static int obnera_design_circle_mask = 0x7f0804cd;

    public static int obnera_design_rounded_square_mask = 0x7f080502;

    private drawable() {
    }
  }

  public static final class id {
    public static int buttons_container = 0x7f0a028d;

    public static int compound = 0x7f0a05f5;

    public static int dateAndTime = 0x7f0a0663;

    public static int dateOnly = 0x7f0a0664;

    public static int design_view_ext_barcode_image = 0x7f0a0740;

    public static int design_view_ext_barcode_number = 0x7f0a0741;

    public static int disabled = 0x7f0a0753;

    public static int end = 0x7f0a080d;

    public static int middle = 0x7f0a0a4e;

    public static int normal = 0x7f0a0b7c;

    public static int panel_root = 0x7f0a0bfc;

    public static int primary = 0x7f0a0cae;

    public static int regular = 0x7f0a0e47;

    public static int same_level = 0x7f0a0fff;

    public static int start = 0x7f0a11dc;

    public static int timeOnly = 0x7f0a1281;

    private id() {
    }
  }

  public static final class layout {
    public static int design_view_ext_barcode_view = 0x7f0d01f5;

    public static int design_view_ext_floating_buttons_panel = 0x7f0d01f6;

    private layout() {
    }
  }

  public static final class style {
    public static int BarcodeNumber = 0x7f140071;

    public static int ButtonWithStateViewStyle = 0x7f1401d0;

    public static int FloatingButtonsPanel = 0x7f140339;

    public static int ItemDateHeaderDateViewDefaultTheme = 0x7f14035a;

    public static int ItemDateViewDateViewDefaultTheme = 0x7f14035b;

    public static int SbisIndicatorStyle = 0x7f1405e6;

    public static int SbisProgressBarGlobal = 0x7f140608;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] AutoScrollSingleLineTextView = {
      0x7f04068b
    };

    public static int AutoScrollSingleLineTextView_fullyTouchable = 0;

    public static int[] ButtonWithStateView = {
      0x7f040405,
      0x7f0404ec,
      0x7f0404ed
    };

    public static int ButtonWithStateView_buttonStateType = 0;

    public static int ButtonWithStateView_compoundIcon = 1;

    public static int ButtonWithStateView_compoundIconColor = 2;

    public static int[] CollageView = {
      0x7f040598,
      0x7f0405b3,
      0x7f0406b3,
      0x7f0409e7
    };

    public static int CollageView_desiredAspectRatio = 0;

    public static int CollageView_dividerWidth = 1;

    public static int CollageView_gravity = 2;

    public static int CollageView_maxHeight = 3;

    public static int[] HeaderDateView = {
      0x7f040067
    };

    public static int HeaderDateView_HeaderDateView_dateViewMode = 0;

    public static int[] HorizontalPatchTextView = {
      0x7f0408f8,
      0x7f040c15,
      0x7f040cdb
    };

    public static int HorizontalPatchTextView_leftPatch = 0;

    public static int HorizontalPatchTextView_rightPatch = 1;

    public static int HorizontalPatchTextView_shapeColor = 2;

    public static int[] ItemDateView = {
      0x7f040071,
      0x7f040072
    };

    public static int ItemDateView_ItemDateView_dateViewMode = 0;

    public static int ItemDateView_ItemDateView_highlightTextColor = 1;

    public static int[] ProgressButton = {
      0x01010095,
      0x01010098,
      0x01010119,
      0x0101014f,
      0x7f04054f,
      0x7f040b82,
      0x7f040b86,
      0x7f040b8a,
      0x7f040b8b
    };

    public static int ProgressButton_android_src = 2;

    public static int ProgressButton_android_text = 3;

    public static int ProgressButton_android_textColor = 1;

    public static int ProgressButton_android_textSize = 0;

    public static int ProgressButton_customButtonStyle = 4;

    public static int ProgressButton_progressBarColor = 5;

    public static int ProgressButton_progressBarStyle = 6;

    public static int ProgressButton_progressSize = 7;

    public static int ProgressButton_progressVisible = 8;

    public static int[] SbisIndicator = {
      0x7f04012e,
      0x7f04012f,
      0x7f040130,
      0x7f040131,
      0x7f040132,
      0x7f040133,
      0x7f040134,
      0x7f040135
    };

    public static int SbisIndicator_SbisIndicator_dotSize = 0;

    public static int SbisIndicator_SbisIndicator_dotSpace = 1;

    public static int SbisIndicator_SbisIndicator_maxVisibleDotsCount = 2;

    public static int SbisIndicator_SbisIndicator_selectedDotBorderColor = 3;

    public static int SbisIndicator_SbisIndicator_selectedDotColor = 4;

    public static int SbisIndicator_SbisIndicator_unselectedDotBorderColor = 5;

    public static int SbisIndicator_SbisIndicator_unselectedDotColor = 6;

    public static int SbisIndicator_SbisIndicator_withBorder = 7;

    public static int[] SbisProgressBar = {
      0x7f040592,
      0x7f040b87,
      0x7f040d12,
      0x7f040d7d
    };

    public static int SbisProgressBar_delayedShowing = 0;

    public static int SbisProgressBar_progressColor = 1;

    public static int SbisProgressBar_showingDelay = 2;

    public static int SbisProgressBar_strictlyUseProgressDrawable = 3;

    public static int[] SwipeRevealLayout = {
      0x7f0405b6,
      0x7f040630,
      0x7f040a04,
      0x7f040a14
    };

    public static int SwipeRevealLayout_dragEdge = 0;

    public static int SwipeRevealLayout_flingVelocity = 1;

    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    public static int SwipeRevealLayout_mode = 3;

    public static int[] ToggleCheckbox = {
      0x7f040450,
      0x7f040840
    };

    public static int ToggleCheckbox_checkIconColor = 0;

    public static int ToggleCheckbox_isChecked = 1;

    private styleable() {
    }
  }
}
