package ru.gardetra.sbis.catalog_screens;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int catalogInputFieldAutoHideRight2Icon = 0x7f04043f;
    public static int catalogInputFieldRightIcon1Color = 0x7f040440;
    public static int catalogInputFieldRightIcon1Text = 0x7f040441;
    public static int catalogInputFieldRightIcon1Visible = 0x7f040442;
    public static int catalogInputFieldRightIcon2Color = 0x7f040443;
    public static int catalogInputFieldRightIcon2Text = 0x7f040444;
    public static int catalogInputFieldRightIcon2Visible = 0x7f040445;
    public static int catalogInputFieldType = 0x7f040446;
    public static int folder_arrow = 0x7f040654;
    public static int folder_subtitle = 0x7f040655;
    public static int folder_title = 0x7f040656;
    public static int secondColumnWidth = 0x7f040ca4;

    private attr() {
    }
  }

  public static final class drawable {
    public static int catalog_screens_selection_window_background = 0x7f080164;

    private drawable() {
    }
  }

  public static final class id {
    public static int add_button = 0x7f0a0060;
    public static int add_pack_units_divider = 0x7f0a0061;
    public static int arrow = 0x7f0a008d;
    public static int attach = 0x7f0a0096;
    public static int balance = 0x7f0a01ab;
    public static int balance_edit = 0x7f0a01ac;
    public static int balance_label = 0x7f0a01ad;
    public static int balance_progress_bar = 0x7f0a01ae;
    public static int barcode_type = 0x7f0a01d2;
    public static int barrier = 0x7f0a01db;
    public static int body = 0x7f0a0223;
    public static int breadcrumbs = 0x7f0a026b;
    public static int breadcrumbs_container = 0x7f0a026d;
    public static int breadcrumbs_divider = 0x7f0a026f;
    public static int btn_add_pack = 0x7f0a027c;
    public static int btn_add_pack_icon = 0x7f0a027d;
    public static int btn_add_units = 0x7f0a027e;
    public static int btn_camera_scan = 0x7f0a027f;
    public static int catalog_btn_save = 0x7f0a02b0;
    public static int catalog_screens_folder_toolbar = 0x7f0a0399;
    public static int catalog_screens_marked_production_group_layout = 0x7f0a039a;
    public static int catalog_screens_marked_production_type_layout = 0x7f0a039b;
    public static int catalog_screens_marker = 0x7f0a039c;
    public static int catalog_screens_mp_group = 0x7f0a039d;
    public static int catalog_screens_progress_bar = 0x7f0a039e;
    public static int catalog_screens_recycler_view = 0x7f0a039f;
    public static int catalog_screens_stub_view = 0x7f0a03a0;
    public static int catalog_screens_title = 0x7f0a03a1;
    public static int catalog_screens_toolbar = 0x7f0a03a2;
    public static int catalog_screens_vat_layout = 0x7f0a03a3;
    public static int classifier = 0x7f0a043a;
    public static int classifier_edit_field = 0x7f0a043b;
    public static int classifier_title = 0x7f0a043c;
    public static int close_button = 0x7f0a0443;
    public static int code_content = 0x7f0a0465;
    public static int code_edit_field = 0x7f0a0466;
    public static int collapsing_toolbar = 0x7f0a0469;
    public static int constraint_layout = 0x7f0a0607;
    public static int content = 0x7f0a060b;
    public static int current_folder = 0x7f0a0659;
    public static int description = 0x7f0a06b2;
    public static int description_code = 0x7f0a06b3;
    public static int download = 0x7f0a079f;
    public static int edit_item_cancel_button = 0x7f0a07af;
    public static int edit_item_input_field_view = 0x7f0a07b0;
    public static int edit_item_ok_button = 0x7f0a07b1;
    public static int empty_view = 0x7f0a080a;
    public static int filter_search_panel = 0x7f0a086f;
    public static int folder_icon = 0x7f0a0898;
    public static int folder_name = 0x7f0a0899;
    public static int folder_name_label = 0x7f0a089a;
    public static int footer = 0x7f0a089d;
    public static int fragment_container = 0x7f0a08a0;
    public static int frame_layout = 0x7f0a08a5;
    public static int guideline = 0x7f0a08ee;
    public static int guideline_1 = 0x7f0a08ef;
    public static int guideline_2 = 0x7f0a08f0;
    public static int header = 0x7f0a0904;
    public static int icon = 0x7f0a091f;
    public static int label_column_one = 0x7f0a0950;
    public static int label_column_two = 0x7f0a0951;
    public static int label_divider = 0x7f0a0952;
    public static int label_in_pack = 0x7f0a0953;
    public static int layout = 0x7f0a0966;
    public static int list = 0x7f0a0978;
    public static int money = 0x7f0a0a7b;
    public static int name = 0x7f0a0ae3;
    public static int nameEdit = 0x7f0a0ae4;
    public static int name_edit = 0x7f0a0ae5;
    public static int number = 0x7f0a0b8e;
    public static int ok_button = 0x7f0a0b95;
    public static int preview = 0x7f0a0caa;
    public static int preview_container = 0x7f0a0cac;
    public static int preview_container_height_guideline = 0x7f0a0cad;
    public static int progress_bar = 0x7f0a0cb5;
    public static int quantity = 0x7f0a0d4c;
    public static int recycler_view = 0x7f0a0df7;
    public static int right_container = 0x7f0a0eb5;
    public static int right_icon_1 = 0x7f0a0eb8;
    public static int right_icon_2 = 0x7f0a0eb9;
    public static int right_panel_container = 0x7f0a0eba;
    public static int scan_btn = 0x7f0a1019;
    public static int scroll_view = 0x7f0a101f;
    public static int search_button = 0x7f0a1025;
    public static int search_field = 0x7f0a1028;
    public static int search_panel = 0x7f0a1030;
    public static int selection_item_name = 0x7f0a1075;
    public static int selection_mark = 0x7f0a1077;
    public static int simple_item_bottom_divider = 0x7f0a10c6;
    public static int simple_item_name = 0x7f0a10c7;
    public static int subtitle = 0x7f0a11fc;
    public static int sum = 0x7f0a11ff;
    public static int sum_label = 0x7f0a1200;
    public static int swipeable_layout = 0x7f0a1209;
    public static int title = 0x7f0a128b;
    public static int title_barrier = 0x7f0a128d;
    public static int toolbar = 0x7f0a1291;
    public static int units = 0x7f0a130e;
    public static int units_list = 0x7f0a130f;
    public static int units_nomenclature_constraint_helper = 0x7f0a1310;
    public static int warehouse_name = 0x7f0a1376;

    private id() {
    }
  }

  public static final class layout {
    public static int catalog_screens_category_folder = 0x7f0d0108;
    public static int catalog_screens_category_folder_retail = 0x7f0d0109;
    public static int catalog_screens_category_item = 0x7f0d010a;
    public static int catalog_screens_category_item_retail = 0x7f0d010b;
    public static int catalog_screens_category_selection_window = 0x7f0d010c;
    public static int catalog_screens_dialog_edit_packs_default = 0x7f0d010d;
    public static int catalog_screens_dialog_edit_packs_retail = 0x7f0d010e;
    public static int catalog_screens_dialog_edit_units_default = 0x7f0d010f;
    public static int catalog_screens_dialog_edit_units_retail = 0x7f0d0110;
    public static int catalog_screens_dialog_fragment_codes = 0x7f0d0111;
    public static int catalog_screens_dialog_fragment_codes_toolbar_buttons = 0x7f0d0112;
    public static int catalog_screens_folder_default_option = 0x7f0d0113;
    public static int catalog_screens_fragment_balance_whr = 0x7f0d0114;
    public static int catalog_screens_fragment_category = 0x7f0d0115;
    public static int catalog_screens_fragment_category_host = 0x7f0d0116;
    public static int catalog_screens_fragment_category_retail = 0x7f0d0117;
    public static int catalog_screens_fragment_classifier_default = 0x7f0d0118;
    public static int catalog_screens_fragment_classifier_host = 0x7f0d0119;
    public static int catalog_screens_fragment_classifier_retail = 0x7f0d011a;
    public static int catalog_screens_fragment_codes = 0x7f0d011b;
    public static int catalog_screens_fragment_folder = 0x7f0d011c;
    public static int catalog_screens_fragment_host_balance = 0x7f0d011d;
    public static int catalog_screens_fragment_host_balance_retail = 0x7f0d011e;
    public static int catalog_screens_fragment_marked_production_group_choice = 0x7f0d011f;
    public static int catalog_screens_fragment_marked_production_group_choice_retail = 0x7f0d0120;
    public static int catalog_screens_fragment_marked_production_type_choice = 0x7f0d0121;
    public static int catalog_screens_fragment_marked_production_type_choice_retail = 0x7f0d0122;
    public static int catalog_screens_fragment_type_default = 0x7f0d0123;
    public static int catalog_screens_fragment_type_host = 0x7f0d0124;
    public static int catalog_screens_fragment_type_retail = 0x7f0d0125;
    public static int catalog_screens_fragment_units_default = 0x7f0d0126;
    public static int catalog_screens_fragment_units_retail = 0x7f0d0127;
    public static int catalog_screens_fragment_vat_rate = 0x7f0d0128;
    public static int catalog_screens_fragment_vat_rate_retail = 0x7f0d0129;
    public static int catalog_screens_input_field = 0x7f0d012a;
    public static int catalog_screens_input_field_code = 0x7f0d012b;
    public static int catalog_screens_item_balance = 0x7f0d012c;
    public static int catalog_screens_item_balance_toolbar_retail = 0x7f0d012d;
    public static int catalog_screens_item_classifier_default = 0x7f0d012e;
    public static int catalog_screens_item_classifier_folder_default = 0x7f0d012f;
    public static int catalog_screens_item_classifier_folder_retail = 0x7f0d0130;
    public static int catalog_screens_item_classifier_retail = 0x7f0d0131;
    public static int catalog_screens_item_code = 0x7f0d0132;
    public static int catalog_screens_item_footer = 0x7f0d0133;
    public static int catalog_screens_item_marked_production_group_choice = 0x7f0d0134;
    public static int catalog_screens_item_marked_production_type_choice = 0x7f0d0135;
    public static int catalog_screens_item_type_default = 0x7f0d0136;
    public static int catalog_screens_item_type_folder_default = 0x7f0d0137;
    public static int catalog_screens_item_type_folder_retail = 0x7f0d0138;
    public static int catalog_screens_item_type_retail = 0x7f0d0139;
    public static int catalog_screens_item_units_footer = 0x7f0d013a;
    public static int catalog_screens_item_units_nomenclature_retail = 0x7f0d013b;
    public static int catalog_screens_item_vat_rate = 0x7f0d013c;
    public static int catalog_screens_item_vat_rate_envd = 0x7f0d013d;
    public static int catalog_screens_item_vat_rate_excisable_products = 0x7f0d013e;
    public static int catalog_screens_layout_codes_title = 0x7f0d013f;
    public static int catalog_screens_layout_folder_default = 0x7f0d0140;
    public static int catalog_screens_layout_folder_retail = 0x7f0d0141;
    public static int catalog_screens_list_header_layout = 0x7f0d0142;
    public static int catalog_screens_popup_menu_selection_item = 0x7f0d0143;
    public static int catalog_screens_popup_menu_simple_item = 0x7f0d0144;

    private layout() {
    }
  }

  public static final class string {
    public static int catalog_screens_add_pack_units_divider = 0x7f1302b7;
    public static int catalog_screens_amount_description = 0x7f1302b8;
    public static int catalog_screens_balance_not_found = 0x7f1302b9;
    public static int catalog_screens_balance_of_warehouses = 0x7f1302ba;
    public static int catalog_screens_balance_sum = 0x7f1302bb;
    public static int catalog_screens_balance_title = 0x7f1302bc;
    public static int catalog_screens_balance_units = 0x7f1302bd;
    public static int catalog_screens_btn_add_pack = 0x7f1302be;
    public static int catalog_screens_btn_add_units = 0x7f1302bf;
    public static int catalog_screens_classifiers_code_title = 0x7f1302c0;
    public static int catalog_screens_classifiers_short_unit_title = 0x7f1302c1;
    public static int catalog_screens_classifiers_title = 0x7f1302c2;
    public static int catalog_screens_count_in_base = 0x7f1302c3;
    public static int catalog_screens_ean132_description = 0x7f1302c4;
    public static int catalog_screens_ean135_description = 0x7f1302c5;
    public static int catalog_screens_ean13_description = 0x7f1302c6;
    public static int catalog_screens_ean8_description = 0x7f1302c7;
    public static int catalog_screens_eror_msg_empty_field = 0x7f1302c8;
    public static int catalog_screens_excluding_description = 0x7f1302c9;
    public static int catalog_screens_folder_classifier_title_default = 0x7f1302ca;
    public static int catalog_screens_folder_classifier_title_retail = 0x7f1302cb;
    public static int catalog_screens_folder_create_folder_title = 0x7f1302cc;
    public static int catalog_screens_folder_description_hint_retail = 0x7f1302cd;
    public static int catalog_screens_folder_download_text_retail = 0x7f1302ce;
    public static int catalog_screens_folder_name_title = 0x7f1302cf;
    public static int catalog_screens_folder_nomenclature_type_title_default = 0x7f1302d0;
    public static int catalog_screens_gtin_description = 0x7f1302d1;
    public static int catalog_screens_kit_excluding_description = 0x7f1302d2;
    public static int catalog_screens_label_in_pack = 0x7f1302d3;
    public static int catalog_screens_marked_production_group_empty_title = 0x7f1302d4;
    public static int catalog_screens_marked_production_group_title = 0x7f1302d5;
    public static int catalog_screens_marked_production_type_title = 0x7f1302d6;
    public static int catalog_screens_nom_default_nom_category_title = 0x7f1302d7;
    public static int catalog_screens_nom_default_nom_type_title = 0x7f1302d8;
    public static int catalog_screens_nom_retail_search_panel_hint = 0x7f1302d9;
    public static int catalog_screens_nomenclature_codes = 0x7f1302da;
    public static int catalog_screens_nomenclature_codes_article = 0x7f1302db;
    public static int catalog_screens_quantitative_amount_description = 0x7f1302dc;
    public static int catalog_screens_retail_exist_attention_subtitle = 0x7f1302dd;
    public static int catalog_screens_retail_exist_attention_title = 0x7f1302de;
    public static int catalog_screens_retail_exist_error = 0x7f1302df;
    public static int catalog_screens_retail_online_exist_strong_subtitle = 0x7f1302e0;
    public static int catalog_screens_retail_online_exist_subtitle = 0x7f1302e1;
    public static int catalog_screens_retail_warning_dialog_attention = 0x7f1302e2;
    public static int catalog_screens_retail_warning_dialog_title = 0x7f1302e3;
    public static int catalog_screens_selling_empty_above_max = 0x7f1302e4;
    public static int catalog_screens_selling_empty_quantity_error = 0x7f1302e5;
    public static int catalog_screens_short_description = 0x7f1302e6;
    public static int catalog_screens_toolbar_hint_retail = 0x7f1302e7;
    public static int catalog_screens_units = 0x7f1302e8;
    public static int catalog_screens_units_already_has_weight_failure = 0x7f1302e9;
    public static int catalog_screens_units_duplicate_failure = 0x7f1302ea;
    public static int catalog_screens_units_failure_delete_unit = 0x7f1302eb;
    public static int catalog_screens_units_failure_linked_packages = 0x7f1302ec;
    public static int catalog_screens_units_failure_save_message = 0x7f1302ed;
    public static int catalog_screens_units_pack_unique_warning_message = 0x7f1302ee;
    public static int catalog_screens_units_packs = 0x7f1302ef;
    public static int catalog_screens_units_remove_retail_pack_title = 0x7f1302f0;
    public static int catalog_screens_units_remove_title = 0x7f1302f1;
    public static int catalog_screens_upc_description = 0x7f1302f2;
    public static int catalog_screens_user_description = 0x7f1302f3;
    public static int catalog_screens_validate_error = 0x7f1302f4;
    public static int catalog_screens_vat_envd = 0x7f1302f5;
    public static int catalog_screens_vat_excisable_products = 0x7f1302f6;
    public static int catalog_screens_vat_rate_dialog_title = 0x7f1302f7;

    private string() {
    }
  }

  public static final class style {
    public static int CatalogScreensFolderInputField = 0x7f14021d;
    public static int CatalogScreensFolderInputField_Description = 0x7f14021e;
    public static int CatalogScreensFolderInputField_Secondary = 0x7f14021f;
    public static int CatalogScreensFolderInputField_Title = 0x7f140220;
    public static int ClassifiersHostDialog = 0x7f14022f;

    private style() {
    }
  }

  public static final class styleable {
    public static int CatalogInputField_android_background = 0x00000003;
    public static int CatalogInputField_android_enabled = 0x00000000;
    public static int CatalogInputField_android_gravity = 0x00000002;
    public static int CatalogInputField_android_hint = 0x00000005;
    public static int CatalogInputField_android_inputType = 0x00000009;
    public static int CatalogInputField_android_maxLength = 0x00000008;
    public static int CatalogInputField_android_maxLines = 0x00000006;
    public static int CatalogInputField_android_singleLine = 0x00000007;
    public static int CatalogInputField_android_text = 0x00000004;
    public static int CatalogInputField_android_textSize = 0x00000001;
    public static int CatalogInputField_catalogInputFieldAutoHideRight2Icon = 0x0000000a;
    public static int CatalogInputField_catalogInputFieldRightIcon1Color = 0x0000000b;
    public static int CatalogInputField_catalogInputFieldRightIcon1Text = 0x0000000c;
    public static int CatalogInputField_catalogInputFieldRightIcon1Visible = 0x0000000d;
    public static int CatalogInputField_catalogInputFieldRightIcon2Color = 0x0000000e;
    public static int CatalogInputField_catalogInputFieldRightIcon2Text = 0x0000000f;
    public static int CatalogInputField_catalogInputFieldRightIcon2Visible = 0x00000010;
    public static int CatalogInputField_catalogInputFieldType = 0x00000011;
    public static int CatalogListHeaderView_secondColumnWidth = 0x00000000;
    public static int FolderFragmentOptionView_folder_arrow = 0x00000000;
    public static int FolderFragmentOptionView_folder_subtitle = 0x00000001;
    public static int FolderFragmentOptionView_folder_title = 0x00000002;
    public static int[] CatalogInputField = {
      0x0101000e, 0x01010095, 0x010100af, 0x010100d4,
      0x0101014f, 0x01010150, 0x01010153, 0x0101015d,
      0x01010160, 0x01010220, 0x7f04043f, 0x7f040440,
      0x7f040441, 0x7f040442, 0x7f040443, 0x7f040444,
      0x7f040445, 0x7f040446
    };
    public static int[] CatalogListHeaderView = {
      0x7f040ca4
    };
    public static int[] FolderFragmentOptionView = {
      0x7f040654, 0x7f040655, 0x7f040656
    };

    private styleable() {
    }
  }
}
