package ru.gardetra.sbis.design.period_picker;

public final class R {
  private R() {}

  public static final class array {
    public static int quantum_list=0x7f03001d;

    public static int short_quantum_list=0x7f030022;

    private array() {}
  }

  public static final class attr {
    public static int BackgroundDrawable_borderRadius=0x7f04000e;

    public static int BackgroundDrawable_compactCornerRadius=0x7f04000f;

    public static int BackgroundDrawable_cornerRadius=0x7f040010;

    public static int DayView_counterMargin=0x7f04004b;

    public static int DayView_counterTextSize=0x7f04004c;

    public static int DayView_textSize=0x7f04004d;

    public static int HeaderLabel_monthLabelHeight=0x7f040068;

    public static int HeaderLabel_textSize=0x7f040069;

    public static int HeaderLabel_weekDaysHeight=0x7f04006a;

    public static int MonthLabel_textSize=0x7f040091;

    public static int QuantumLabel_halfYearHeight=0x7f0400c0;

    public static int QuantumLabel_margin=0x7f0400c1;

    public static int QuantumLabel_quarterHeight=0x7f0400c2;

    public static int SelectionView_margin=0x7f0401cd;

    public static int sbisPeriodPickerViewTheme=0x7f040c69;

    private attr() {}
  }

  public static final class dimen {
    public static int period_picker_divider_border_radius=0x7f070807;

    public static int period_picker_divider_width=0x7f070808;

    public static int period_picker_header_divider_height=0x7f070809;

    public static int period_picker_horizontal_margin=0x7f07080a;

    public static int period_picker_preview_quantum_double_height=0x7f07080b;

    public static int period_picker_preview_quantum_height=0x7f07080c;

    public static int period_picker_preview_quantum_width=0x7f07080d;

    public static int period_picker_quantum_width=0x7f07080e;

    public static int period_picker_width=0x7f07080f;

    public static int period_picker_zero_dimen=0x7f070810;

    public static int short_period_picker_divider_vertical_margin=0x7f070998;

    private dimen() {}
  }

  public static final class drawable {
    public static int period_picker_current_day_circle=0x7f080466;

    public static int period_picker_day_marker=0x7f080467;

    public static int period_picker_quantum_divider=0x7f080468;

    private drawable() {}
  }

  public static final class id {
    public static int april_title=0x7f0a008b;

    public static int august_title=0x7f0a011f;

    public static int background_view=0x7f0a01a7;

    public static int calendar=0x7f0a0293;

    public static int calendar_container=0x7f0a0294;

    public static int complete_button=0x7f0a05f3;

    public static int current_date=0x7f0a0658;

    public static int dash_text_view=0x7f0a0660;

    public static int date_picker_day_item=0x7f0a0669;

    public static int date_picker_day_item_type_id=0x7f0a066a;

    public static int date_picker_empty_item=0x7f0a066b;

    public static int date_picker_empty_item_type_id=0x7f0a066c;

    public static int date_picker_half_year_item_type_id=0x7f0a066d;

    public static int date_picker_month_item_type_id=0x7f0a0673;

    public static int date_picker_month_label_item=0x7f0a0674;

    public static int date_picker_month_label_item_type_id=0x7f0a0675;

    public static int date_picker_quarter_item_type_id=0x7f0a0677;

    public static int date_picker_year_item_type_id=0x7f0a0678;

    public static int date_picker_year_label_item=0x7f0a0679;

    public static int date_picker_year_label_item_type_id=0x7f0a067a;

    public static int december_title=0x7f0a0687;

    public static int divider=0x7f0a0767;

    public static int end_date=0x7f0a080f;

    public static int february_title=0x7f0a0857;

    public static int half_year_1_divider=0x7f0a08f5;

    public static int half_year_1_title=0x7f0a08f6;

    public static int half_year_2_divider=0x7f0a08f7;

    public static int half_year_2_title=0x7f0a08f8;

    public static int half_year_barrier=0x7f0a08f9;

    public static int half_year_divider=0x7f0a08fa;

    public static int half_year_group=0x7f0a08fb;

    public static int half_year_recycler_view=0x7f0a08fc;

    public static int half_year_title=0x7f0a08fd;

    public static int header_layout=0x7f0a0909;

    public static int january_title=0x7f0a0949;

    public static int july_title=0x7f0a094a;

    public static int june_title=0x7f0a094d;

    public static int left_button=0x7f0a096d;

    public static int march_title=0x7f0a0a20;

    public static int may_title=0x7f0a0a3d;

    public static int mode_button=0x7f0a0a64;

    public static int month_label=0x7f0a0a7e;

    public static int month_recycler_view=0x7f0a0a83;

    public static int month_title=0x7f0a0a84;

    public static int november_title=0x7f0a0b8c;

    public static int october_title=0x7f0a0b92;

    public static int quarter_1_divider=0x7f0a0d4e;

    public static int quarter_1_title=0x7f0a0d4f;

    public static int quarter_2_divider=0x7f0a0d50;

    public static int quarter_2_title=0x7f0a0d51;

    public static int quarter_3_divider=0x7f0a0d52;

    public static int quarter_3_title=0x7f0a0d53;

    public static int quarter_4_divider=0x7f0a0d54;

    public static int quarter_4_title=0x7f0a0d55;

    public static int quarter_barrier=0x7f0a0d56;

    public static int quarter_divider=0x7f0a0d57;

    public static int quarter_group=0x7f0a0d58;

    public static int quarter_recycler_view=0x7f0a0d59;

    public static int quarter_title=0x7f0a0d5a;

    public static int right_button=0x7f0a0eb4;

    public static int root_container=0x7f0a0ec0;

    public static int selection_view=0x7f0a1099;

    public static int september_title=0x7f0a109f;

    public static int short_period_picker_header=0x7f0a10bb;

    public static int short_period_picker_header_button_left=0x7f0a10bc;

    public static int short_period_picker_header_button_right=0x7f0a10bd;

    public static int short_period_picker_header_title=0x7f0a10be;

    public static int short_period_picker_list=0x7f0a10bf;

    public static int start_date=0x7f0a11e0;

    public static int week_days=0x7f0a137a;

    public static int year_labels=0x7f0a139d;

    public static int year_labels_layout=0x7f0a139e;

    public static int year_title=0x7f0a139f;

    private id() {}
  }

  public static final class layout {
    public static int period_picker_fragment=0x7f0d037e;

    public static int period_picker_month_mode_fragment=0x7f0d037f;

    public static int period_picker_year_mode_fragment=0x7f0d0380;

    public static int period_picker_year_mode_half_year_item=0x7f0d0381;

    public static int period_picker_year_mode_item=0x7f0d0382;

    public static int period_picker_year_mode_month_item=0x7f0d0383;

    public static int period_picker_year_mode_quarter_item=0x7f0d0384;

    public static int short_period_picker_fragment=0x7f0d045b;

    public static int short_period_picker_half_year_item=0x7f0d045c;

    public static int short_period_picker_month_item=0x7f0d045d;

    public static int short_period_picker_quarter_item=0x7f0d045e;

    public static int short_period_picker_year_item=0x7f0d045f;

    private layout() {}
  }

  public static final class string {
    public static int accessibility_text=0x7f13001e;

    public static int april=0x7f130051;

    public static int august=0x7f1300cf;

    public static int december=0x7f130580;

    public static int february=0x7f130af3;

    public static int half_year_1=0x7f130b13;

    public static int half_year_2=0x7f130b14;

    public static int january=0x7f130b34;

    public static int july=0x7f130b39;

    public static int june=0x7f130b3a;

    public static int march=0x7f130c1f;

    public static int may=0x7f130c36;

    public static int november=0x7f130d34;

    public static int october=0x7f130d35;

    public static int quantum_1=0x7f130e27;

    public static int quantum_2=0x7f130e28;

    public static int quantum_3=0x7f130e29;

    public static int quantum_4=0x7f130e2a;

    public static int quarter_1=0x7f130e2b;

    public static int quarter_2=0x7f130e2c;

    public static int quarter_3=0x7f130e2d;

    public static int quarter_4=0x7f130e2e;

    public static int september=0x7f130f45;

    public static int symbol_dash=0x7f13104e;

    private string() {}
  }

  public static final class style {
    public static int PeriodPickerDividerView=0x7f14042a;

    public static int PeriodPickerHalfYearSbisTextView=0x7f14042c;

    public static int PeriodPickerMonthSbisTextView=0x7f14042d;

    public static int PeriodPickerQuarterSbisTextView=0x7f14042e;

    public static int PeriodPickerSbisRegularTextView=0x7f14042f;

    public static int PeriodPickerSbisTextView=0x7f140430;

    public static int SbisPeriodPickerViewLargeTheme=0x7f1405fd;

    public static int SbisPeriodPickerViewTheme=0x7f1405fe;

    public static int ShortPeriodPickerDividerView=0x7f140711;

    public static int ShortPeriodPickerFirstColumnHalfYearSbisTextView=0x7f140712;

    public static int ShortPeriodPickerFirstColumnSbisTextView=0x7f140713;

    public static int ShortPeriodPickerNextColumnHalfYearSbisTextView=0x7f140714;

    public static int ShortPeriodPickerNextColumnSbisTextView=0x7f140715;

    public static int ShortPeriodPickerSbisTextView=0x7f140716;

    public static int ShortPeriodPickerSelectionView=0x7f140717;

    private style() {}
  }

  public static final class styleable {
    public static int BackgroundDrawable_BackgroundDrawable_borderRadius=0;

    public static int BackgroundDrawable_BackgroundDrawable_compactCornerRadius=1;

    public static int BackgroundDrawable_BackgroundDrawable_cornerRadius=2;

    public static int DayView_DayView_counterMargin=0;

    public static int DayView_DayView_counterTextSize=1;

    public static int DayView_DayView_textSize=2;

    public static int HeaderLabel_HeaderLabel_monthLabelHeight=0;

    public static int HeaderLabel_HeaderLabel_textSize=1;

    public static int HeaderLabel_HeaderLabel_weekDaysHeight=2;

    public static int MonthLabel_MonthLabel_textSize=0;

    public static int QuantumLabel_QuantumLabel_halfYearHeight=0;

    public static int QuantumLabel_QuantumLabel_margin=1;

    public static int QuantumLabel_QuantumLabel_quarterHeight=2;

    public static int SelectionView_SelectionView_margin=0;

    public static int[] BackgroundDrawable = {
      0x7f04000e, 0x7f04000f, 0x7f040010
    };

    public static int[] DayView = {
      0x7f04004b, 0x7f04004c, 0x7f04004d
    };

    public static int[] HeaderLabel = {
      0x7f040068, 0x7f040069, 0x7f04006a
    };

    public static int[] MonthLabel = {
      0x7f040091
    };

    public static int[] QuantumLabel = {
      0x7f0400c0, 0x7f0400c1, 0x7f0400c2
    };

    public static int[] SelectionView = {
      0x7f0401cd
    };

    private styleable() {}
  }
}
