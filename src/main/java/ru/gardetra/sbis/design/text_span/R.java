package ru.gardetra.sbis.design.text_span;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int InputTextBox_dynamicMultiline = 2130968683;

    public static int InputTextBox_editTextLayoutRes = 2130968684;

    public static int InputTextBox_editTextMaxHeight = 2130968685;

    public static int InputTextBox_editTextMinHeight = 2130968686;

    public static int InputTextBox_hasClearButton = 2130968687;

    public static int InputTextBox_hasFrame = 2130968688;

    public static int PhoneEditText_decoration = 2130968767;

    public static int SbisTitleView_documentSubtitleStyle = 2130968979;

    public static int SbisTitleView_documentTitleStyle = 2130968980;

    public static int SbisTitleView_standardSubtitleStyle = 2130968981;

    public static int SbisTitleView_standardTitleStyle = 2130968982;

    public static int SbisTitleView_subtitleStyle = 2130968983;

    public static int SbisTitleView_superEllipseBackgroundColor = 2130968984;

    public static int SbisTitleView_theme = 2130968985;

    public static int SbisTitleView_titleWithSubtitleStyle = 2130968986;

    public static int abstract_expandable_text_view_buttonType = 2130969217;

    public static int animationDuration = 2130969293;

    public static int animationDurationType = 2130969294;

    public static int buttonColor = 2130969593;

    public static int buttonExpansion = 2130969596;

    public static int buttonTextSize = 2130969610;

    public static int collapseText = 2130969745;

    public static int collapsedMaxLines = 2130969746;

    public static int ellipsisIconSize = 2130970074;

    public static int ellipsisType = 2130970075;

    public static int ellipsizeEnd = 2130970076;

    public static int expandOnContentClick = 2130970109;

    public static int expandText = 2130970110;

    public static int highlight_text_color = 2130970339;

    public static int imageViewType = 2130970569;

    public static int inputTextBoxStyle = 2130970616;

    public static int mask = 2130971049;

    public static int maxLinesWhenCollapsed = 2130971117;

    public static int postfix_text_color = 2130971487;

    public static int postfix_text_size = 2130971488;

    public static int space = 2130971949;

    public static int titleInvertedBackground = 2130972238;

    private attr() {
    }
  }

  public static final class color {
    public static int input_text_box_text_color = 2131100210;

    public static int text_span_expandable_text_view_default_button_color = 2131101347;

    private color() {
    }
  }

  public static final class dimen {
    public static int text_span_dialog_title_view_title_names_smaller_size = 2131167951;

    public static int text_span_expandable_text_view_default_button_expansion = 2131167952;

    public static int text_span_horizontal_margin = 2131167953;

    private dimen() {
    }
  }

  public static final class id {
    public static int base_info = 2131362308;

    public static int below_text = 2131362334;

    public static int details = 2131363656;

    public static int fixed = 2131363966;

    public static int header = 2131364100;

    public static int none = 2131364729;

    public static int normal = 2131364732;

    public static int normal_without_ellipsis_text = 2131364733;

    public static int per100dp = 2131364925;

    public static int personsPhotoCollection = 2131364947;

    public static int replace_last = 2131365453;

    public static int superEllipse = 2131366401;

    public static int text_span_clear_button = 2131366496;

    public static int text_span_edit_text_stub = 2131366497;

    public static int text_span_icon = 2131366498;

    public static int text_span_text_background = 2131366499;

    public static int with_icon = 2131366785;

    private id() {
    }
  }

  public static final class layout {
    public static int text_span_input_text_box = 2131559603;

    public static int text_span_input_text_box_default_edit_text = 2131559604;

    private layout() {
    }
  }

  public static final class string {
    public static int text_span_collapse_text = 2131955807;

    public static int text_span_dialog_title_counter = 2131955808;

    public static int text_span_expand_text = 2131955809;

    public static int text_span_task_text_collapse = 2131955810;

    public static int text_span_task_text_ellipsis = 2131955811;

    public static int text_span_task_text_expand = 2131955812;

    private string() {
    }
  }

  public static final class style {
    public static int InputTextBox = 2132018005;

    public static int InputTextBoxEditText = 2132018006;

    private style() {
    }
  }

  public static final class styleable {
    public static int AbstractExpandableTextView_abstract_expandable_text_view_buttonType = 0;

    public static int AbstractExpandableTextView_animationDuration = 1;

    public static int AbstractExpandableTextView_animationDurationType = 2;

    public static int AbstractExpandableTextView_buttonExpansion = 3;

    public static int AbstractExpandableTextView_ellipsizeEnd = 4;

    public static int AbstractExpandableTextView_expandOnContentClick = 5;

    public static int AbstractExpandableTextView_maxLinesWhenCollapsed = 6;

    public static int ExpandableTextViewWithSpannedButton_buttonColor = 0;

    public static int ExpandableTextViewWithSpannedButton_buttonTextSize = 1;

    public static int ExpandableTextViewWithSpannedButton_collapseText = 2;

    public static int ExpandableTextViewWithSpannedButton_expandText = 3;

    public static int ExpandableTextView_collapsedMaxLines = 0;

    public static int ExpandableTextView_ellipsisIconSize = 1;

    public static int ExpandableTextView_ellipsisType = 2;

    public static int InputTextBox_InputTextBox_dynamicMultiline = 11;

    public static int InputTextBox_InputTextBox_editTextLayoutRes = 12;

    public static int InputTextBox_InputTextBox_editTextMaxHeight = 13;

    public static int InputTextBox_InputTextBox_editTextMinHeight = 14;

    public static int InputTextBox_InputTextBox_hasClearButton = 15;

    public static int InputTextBox_InputTextBox_hasFrame = 16;

    public static int InputTextBox_android_fontFamily = 10;

    public static int InputTextBox_android_gravity = 2;

    public static int InputTextBox_android_hint = 4;

    public static int InputTextBox_android_icon = 0;

    public static int InputTextBox_android_imeOptions = 9;

    public static int InputTextBox_android_inputType = 8;

    public static int InputTextBox_android_maxLength = 7;

    public static int InputTextBox_android_maxLines = 5;

    public static int InputTextBox_android_minLines = 6;

    public static int InputTextBox_android_text = 3;

    public static int InputTextBox_android_textColor = 1;

    public static int InputTextBox_inputTextBoxStyle = 17;

    public static int PhoneEditText_PhoneEditText_decoration = 0;

    public static int SbisTitleView_SbisTitleView_documentSubtitleStyle = 0;

    public static int SbisTitleView_SbisTitleView_documentTitleStyle = 1;

    public static int SbisTitleView_SbisTitleView_standardSubtitleStyle = 2;

    public static int SbisTitleView_SbisTitleView_standardTitleStyle = 3;

    public static int SbisTitleView_SbisTitleView_subtitleStyle = 4;

    public static int SbisTitleView_SbisTitleView_superEllipseBackgroundColor = 5;

    public static int SbisTitleView_SbisTitleView_theme = 6;

    public static int SbisTitleView_SbisTitleView_titleWithSubtitleStyle = 7;

    public static int SbisTitleView_imageViewType = 8;

    public static int SbisTitleView_titleInvertedBackground = 9;

    public static int StaticMaskEditText_mask = 0;

    public static int TextViewWithPostFix_highlight_text_color = 0;

    public static int TextViewWithPostFix_postfix_text_color = 1;

    public static int TextViewWithPostFix_postfix_text_size = 2;

    public static int TextViewWithPostFix_space = 3;

    public static int[] AbstractExpandableTextView = new int[] {
      2130969217, 2130969293, 2130969294, 2130969596, 2130970076, 2130970109, 2130971117
    };

    public static int[] ExpandableTextView = new int[] {
      2130969746, 2130970074, 2130970075
    };

    public static int[] ExpandableTextViewWithSpannedButton = new int[] {
      2130969593, 2130969610, 2130969745, 2130970110
    };

    public static int[] InputTextBox = new int[] {
      16842754, 16842904, 16842927, 16843087, 16843088, 16843091, 16843094, 16843104, 16843296, 16843364, 16843692, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130970616
    };

    public static int[] PhoneEditText = new int[] {
      2130968767
    };

    public static int[] SbisTitleView = new int[] {
      2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130970569, 2130972238
    };

    public static int[] StaticMaskEditText = new int[] {
      2130971049
    };

    public static int[] TextViewWithPostFix = new int[] {
      2130970339, 2130971487, 2130971488, 2130971949
    };

    private styleable() {
    }
  }
}
