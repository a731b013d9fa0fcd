package ru.gardetra.sbis.edo.additional_fields;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int edoaddfields_shared_selection_window_content_header_text_color = 2130970063;

    public static int edoaddfields_shared_selection_window_content_theme = 2130970064;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int edoaddfields_padding_sm = 2131166175;

    public static int edoaddfields_shared_selection_window_half_margin = 2131166176;

    public static int edoaddfields_shared_selection_window_shadow_size = 2131166177;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int edoaddfields_shared_list_divider = 2131231272;

    public static int edoaddfields_shared_selection_window_background = 2131231273;

    public static int edoaddfields_shared_selection_window_shadow = 2131231274;
  }

  public static final class id {
    private id() {
    }

    public static int edoaddfields_boolean_input = 2131363763;

    public static int edoaddfields_collapsed_button = 2131363764;

    public static int edoaddfields_collapsed_layout = 2131363765;

    public static int edoaddfields_create_boolean_value_icon = 2131363766;

    public static int edoaddfields_create_boolean_value_selection_mark = 2131363767;

    public static int edoaddfields_create_boolean_value_title = 2131363768;

    public static int edoaddfields_create_hours_picker = 2131363769;

    public static int edoaddfields_create_minutes_picker = 2131363770;

    public static int edoaddfields_create_text_value_selection_mark = 2131363771;

    public static int edoaddfields_create_text_value_title = 2131363772;

    public static int edoaddfields_create_value_selection_content = 2131363773;

    public static int edoaddfields_create_value_selection_search = 2131363774;

    public static int edoaddfields_credit_card_input = 2131363775;

    public static int edoaddfields_date_input = 2131363776;

    public static int edoaddfields_date_range_delim = 2131363777;

    public static int edoaddfields_date_range_from_input = 2131363778;

    public static int edoaddfields_date_range_title = 2131363779;

    public static int edoaddfields_date_range_to_input = 2131363780;

    public static int edoaddfields_face_list_input = 2131363781;

    public static int edoaddfields_flag_checkbox = 2131363782;

    public static int edoaddfields_flag_title = 2131363783;

    public static int edoaddfields_flags_title = 2131363784;

    public static int edoaddfields_flags_view = 2131363785;

    public static int edoaddfields_full_name_delim_first = 2131363786;

    public static int edoaddfields_full_name_first_input = 2131363787;

    public static int edoaddfields_full_name_last_input = 2131363788;

    public static int edoaddfields_full_name_middle_input = 2131363789;

    public static int edoaddfields_full_name_title = 2131363790;

    public static int edoaddfields_group_title = 2131363791;

    public static int edoaddfields_ip_input = 2131363792;

    public static int edoaddfields_miltiline_text_input = 2131363793;

    public static int edoaddfields_name = 2131363794;

    public static int edoaddfields_name_delim_second = 2131363795;

    public static int edoaddfields_number_input = 2131363796;

    public static int edoaddfields_phone_input = 2131363797;

    public static int edoaddfields_rich_text_input = 2131363798;

    public static int edoaddfields_rich_text_title = 2131363799;

    public static int edoaddfields_rich_text_view = 2131363800;

    public static int edoaddfields_selectable_list_input = 2131363801;

    public static int edoaddfields_shared_app_bar = 2131363802;

    public static int edoaddfields_shared_app_bar_shadow = 2131363803;

    public static int edoaddfields_shared_arrow_back = 2131363804;

    public static int edoaddfields_shared_back_click_area = 2131363805;

    public static int edoaddfields_shared_button = 2131363806;

    public static int edoaddfields_shared_close_icon = 2131363807;

    public static int edoaddfields_shared_content_container = 2131363808;

    public static int edoaddfields_shared_counter = 2131363809;

    public static int edoaddfields_shared_filter_label = 2131363810;

    public static int edoaddfields_shared_header_button_accept = 2131363811;

    public static int edoaddfields_shared_header_container = 2131363812;

    public static int edoaddfields_shared_header_divider = 2131363813;

    public static int edoaddfields_shared_hood_container = 2131363814;

    public static int edoaddfields_shared_icon = 2131363815;

    public static int edoaddfields_shared_icon_button = 2131363816;

    public static int edoaddfields_shared_scrollable_label = 2131363817;

    public static int edoaddfields_shared_search_view_divider = 2131363818;

    public static int edoaddfields_shared_search_view_stub = 2131363819;

    public static int edoaddfields_shared_window_container = 2131363820;

    public static int edoaddfields_snils_input = 2131363821;

    public static int edoaddfields_text_input = 2131363822;

    public static int edoaddfields_time_input = 2131363823;
  }

  public static final class layout {
    private layout() {
    }

    public static int edoaddfields_applied_list_field = 2131558930;

    public static int edoaddfields_boolean_field = 2131558931;

    public static int edoaddfields_collapse_item = 2131558932;

    public static int edoaddfields_credit_card_field = 2131558933;

    public static int edoaddfields_date_field = 2131558934;

    public static int edoaddfields_date_period_field = 2131558935;

    public static int edoaddfields_face_list_field = 2131558936;

    public static int edoaddfields_flag_field = 2131558937;

    public static int edoaddfields_flag_list_field = 2131558938;

    public static int edoaddfields_fragment_boolean_picker_item = 2131558939;

    public static int edoaddfields_fragment_list_items_picker_item = 2131558940;

    public static int edoaddfields_fragment_time_picker = 2131558941;

    public static int edoaddfields_fragment_value_picker_content = 2131558942;

    public static int edoaddfields_fragment_value_picker_search = 2131558943;

    public static int edoaddfields_full_name_field = 2131558944;

    public static int edoaddfields_group = 2131558945;

    public static int edoaddfields_ip_field = 2131558946;

    public static int edoaddfields_multiline_text_field = 2131558947;

    public static int edoaddfields_number_field = 2131558948;

    public static int edoaddfields_phone_field = 2131558949;

    public static int edoaddfields_rich_text_field = 2131558950;

    public static int edoaddfields_selectable_list_field = 2131558951;

    public static int edoaddfields_shared_selection_window_content = 2131558952;

    public static int edoaddfields_shared_selection_window_header = 2131558953;

    public static int edoaddfields_snils_field = 2131558954;

    public static int edoaddfields_text_field = 2131558955;

    public static int edoaddfields_time_field = 2131558956;
  }

  public static final class string {
    private string() {
    }

    public static int edoaddfields_boolean_false = 2131954324;

    public static int edoaddfields_boolean_true = 2131954325;

    public static int edoaddfields_full_name_first_placeholder = 2131954326;

    public static int edoaddfields_full_name_last_placeholder = 2131954327;

    public static int edoaddfields_full_name_middle_placeholder = 2131954328;

    public static int edoaddfields_shared_filter = 2131954329;

    public static int edoaddfields_shared_reset = 2131954330;

    public static int edoaddfields_undefined_value = 2131954331;

    public static int edoaddfields_validation_network_error = 2131954332;

    public static int edoaddfields_validation_unknown_error = 2131954333;
  }

  public static final class style {
    private style() {
    }

    public static int EdoaddfieldsMultiplyInputValidationStatusTextTheme = 2132017919;

    public static int EdoaddfieldsSharedSelectionWindowContentTheme = 2132017920;
  }
}
