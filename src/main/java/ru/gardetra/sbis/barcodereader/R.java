package ru.gardetra.sbis.barcodereader;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int barcodereaderEditTextStyle = 2130969397;

    public static int barcodereaderInputLayoutErrorTextAppearance = 2130969398;

    public static int barcodereaderInputLayoutHintTextAppearance = 2130969399;

    public static int barcodereaderTheme = 2130969400;

    public static int borderAlpha = 2130969441;

    public static int borderColor = 2130969442;

    public static int borderLength = 2130969445;

    public static int borderWidth = 2130969461;

    public static int cornerRadius = 2130969882;

    public static int finderOffset = 2130970151;

    public static int laserColor = 2130970766;

    public static int laserEnabled = 2130970767;

    public static int maskColor = 2130971050;

    public static int roundedCorner = 2130971691;

    public static int shouldScaleToFill = 2130971892;

    public static int squaredFinder = 2130971992;
  }

  public static final class color {
    private color() {
    }

    public static int barcodereader_camera_mask_color = 2131099704;

    public static int barcodereader_colorAccent = 2131099705;

    public static int barcodereader_colorPrimary = 2131099706;

    public static int barcodereader_colorPrimaryDark = 2131099707;

    public static int barcodereader_stub_background = 2131099708;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int barcodereader_debug_title_padding = 2131165459;

    public static int barcodereader_debug_title_text_size = 2131165460;

    public static int barcodereader_done_button_elevation = 2131165461;

    public static int barcodereader_done_button_gone_padding = 2131165462;

    public static int barcodereader_edit_text_cursor_width = 2131165463;

    public static int barcodereader_edit_text_inset_bottom_material = 2131165464;

    public static int barcodereader_edit_text_inset_horizontal_material = 2131165465;

    public static int barcodereader_edit_text_inset_top_material = 2131165466;

    public static int barcodereader_edit_text_padding = 2131165467;

    public static int barcodereader_floating_button_corner_radius = 2131165468;

    public static int barcodereader_floating_button_size = 2131165469;

    public static int barcodereader_manual_input_accept_size = 2131165470;

    public static int barcodereader_qr_code_corner_radius = 2131165471;

    public static int barcodereader_qr_code_outer_padding = 2131165472;

    public static int barcodereader_qr_code_outer_stroke_radius = 2131165473;

    public static int barcodereader_qr_code_outer_stroke_width = 2131165474;

    public static int barcodereader_qr_code_stroke_dash_gap = 2131165475;

    public static int barcodereader_qr_code_stroke_dash_width = 2131165476;

    public static int barcodereader_qr_code_stroke_width = 2131165477;

    public static int barcodereader_qr_code_zone_size = 2131165478;

    public static int barcodereader_red_line_height = 2131165479;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int barcodereader_abc_text_field_activated = 2131230990;

    public static int barcodereader_abc_text_field_default = 2131230991;

    public static int barcodereader_action_button_bg = 2131230992;

    public static int barcodereader_action_button_shot = 2131230993;

    public static int barcodereader_default_cursor_drawable = 2131230994;

    public static int barcodereader_edit_text_bottom_border = 2131230995;

    public static int barcodereader_ic_arrow_back = 2131230996;

    public static int barcodereader_ic_done = 2131230997;

    public static int barcodereader_qr_scanner_view_zone = 2131230998;

    public static int barcodereader_square_rounded_fill_dark_floating_button_bg = 2131230999;
  }

  public static final class id {
    private id() {
    }

    public static int barcode_reader_close = 2131362238;

    public static int barcode_reader_container = 2131362239;

    public static int barcode_reader_default_content = 2131362240;

    public static int barcode_reader_finish = 2131362241;

    public static int barcode_reader_flash = 2131362242;

    public static int barcode_reader_gallery = 2131362243;

    public static int barcode_reader_manual_input = 2131362244;

    public static int barcode_reader_manual_input_title = 2131362245;

    public static int barcode_reader_parent_container = 2131362246;

    public static int barcode_reader_qr_content = 2131362247;

    public static int barcode_reader_settings = 2131362248;

    public static int barcode_reader_settings_debug_title = 2131362249;

    public static int barcode_reader_stub_access_container = 2131362250;

    public static int barcode_reader_stub_access_title = 2131362251;

    public static int barcode_reader_stub_access_to_settings = 2131362252;

    public static int barcode_reader_stub_container = 2131362253;

    public static int barcode_reader_stub_title = 2131362254;

    public static int barcode_reader_toolbar = 2131362255;

    public static int barcode_reader_toolbar_title = 2131362256;

    public static int barcode_reader_top_message = 2131362257;

    public static int barcodereader_qr_bottom_message = 2131362259;

    public static int barcodereader_qr_description_text = 2131362260;

    public static int barcodereader_qr_top_message = 2131362261;

    public static int barcodereader_scanner_bottom_padding = 2131362262;

    public static int barcodereader_scanner_end_padding = 2131362263;

    public static int barcodereader_scanner_start_padding = 2131362264;

    public static int barcodereader_scanner_top_padding = 2131362265;

    public static int barcodereader_scanner_zone = 2131362266;

    public static int center_view = 2131362737;

    public static int fragment_container = 2131364000;

    public static int rb_af_compat = 2131365240;

    public static int rb_af_continuous = 2131365241;

    public static int rb_mlkit = 2131365242;

    public static int rb_zxing = 2131365243;

    public static int receipt_editor_container = 2131365283;

    public static int receipt_editor_multipicker = 2131365284;

    public static int receipt_manual_input_date = 2131365294;

    public static int receipt_manual_input_date_container = 2131365295;

    public static int receipt_manual_input_fd = 2131365296;

    public static int receipt_manual_input_fd_container = 2131365297;

    public static int receipt_manual_input_fn = 2131365298;

    public static int receipt_manual_input_fn_container = 2131365299;

    public static int receipt_manual_input_fp = 2131365300;

    public static int receipt_manual_input_fp_container = 2131365301;

    public static int receipt_manual_input_panel_accept_button = 2131365302;

    public static int receipt_manual_input_panel_title = 2131365303;

    public static int receipt_manual_input_root_layout = 2131365304;

    public static int receipt_manual_input_sum = 2131365305;

    public static int receipt_manual_input_sum_container = 2131365306;

    public static int receipt_manual_input_toolbar_divider = 2131365307;

    public static int rg_af = 2131365545;

    public static int rg_lib = 2131365546;

    public static int sbis_toolbar = 2131365907;

    public static int settings_toolbar = 2131366069;

    public static int sv_settings = 2131366405;

    public static int sw_auto_flash = 2131366406;

    public static int top_panel = 2131366641;

    public static int tv_af_continuous_hint = 2131366655;

    public static int tv_af_hint = 2131366656;

    public static int tv_af_title = 2131366657;

    public static int tv_auto_flash_title = 2131366658;

    public static int tv_lib_title = 2131366659;

    public static int tv_mlkit_hint = 2131366660;

    public static int tv_zxing_hint = 2131366661;
  }

  public static final class layout {
    private layout() {
    }

    public static int barcodereader_capture = 2131558556;

    public static int barcodereader_capture_activity = 2131558557;

    public static int barcodereader_capture_default = 2131558558;

    public static int barcodereader_default_content = 2131558559;

    public static int barcodereader_manual_input_multipicker_content = 2131558560;

    public static int barcodereader_manual_input_multipicker_header_panel = 2131558561;

    public static int barcodereader_qr_content = 2131558562;

    public static int barcodereader_receipt_manual_input_fragment = 2131558563;

    public static int barcodereader_scanner_settings = 2131558564;
  }

  public static final class string {
    private string() {
    }

    public static int barcode_reader_finish = 2131952002;

    public static int barcodereader_af_compat_hint = 2131952003;

    public static int barcodereader_af_compat_title = 2131952004;

    public static int barcodereader_af_continuous_hint = 2131952005;

    public static int barcodereader_af_continuous_title = 2131952006;

    public static int barcodereader_app_name = 2131952007;

    public static int barcodereader_auto_flash_title = 2131952008;

    public static int barcodereader_autofocus_title = 2131952009;

    public static int barcodereader_burst_scan = 2131952010;

    public static int barcodereader_debug_title = 2131952011;

    public static int barcodereader_flash_off = 2131952012;

    public static int barcodereader_gallery_scan_error = 2131952013;

    public static int barcodereader_lib_title = 2131952014;

    public static int barcodereader_manual_input = 2131952015;

    public static int barcodereader_manual_input_receipt = 2131952016;

    public static int barcodereader_mlkit_hint = 2131952017;

    public static int barcodereader_mlkit_not_supported_hint = 2131952018;

    public static int barcodereader_mlkit_title = 2131952019;

    public static int barcodereader_qr_help_link = 2131952020;

    public static int barcodereader_qr_help_link_text = 2131952021;

    public static int barcodereader_qr_help_text = 2131952022;

    public static int barcodereader_qr_top_description = 2131952023;

    public static int barcodereader_qr_top_message = 2131952024;

    public static int barcodereader_receipt_manual_input_date_hint = 2131952025;

    public static int barcodereader_receipt_manual_input_fd_hint = 2131952026;

    public static int barcodereader_receipt_manual_input_fn_hint = 2131952027;

    public static int barcodereader_receipt_manual_input_fs_hint = 2131952028;

    public static int barcodereader_receipt_manual_input_multi_picker_today_title = 2131952029;

    public static int barcodereader_receipt_manual_input_sum_hint = 2131952030;

    public static int barcodereader_receipt_manual_input_toolbar_title = 2131952031;

    public static int barcodereader_settings = 2131952032;

    public static int barcodereader_settings_title = 2131952033;

    public static int barcodereader_single_scan = 2131952034;

    public static int barcodereader_slow_cpu_message = 2131952035;

    public static int barcodereader_stub_access_title = 2131952036;

    public static int barcodereader_stub_access_to_settings = 2131952037;

    public static int barcodereader_stub_title = 2131952038;

    public static int barcodereader_take_photo_receipt = 2131952039;

    public static int barcodereader_zxing_hint = 2131952040;

    public static int barcodereader_zxing_title = 2131952041;

    public static int default_web_client_id = 2131953027;

    public static int firebase_database_url = 2131954435;

    public static int gcm_defaultSenderId = 2131954441;

    public static int google_api_key = 2131954447;

    public static int google_app_id = 2131954448;

    public static int google_crash_reporting_api_key = 2131954449;

    public static int google_storage_bucket = 2131954450;

    public static int project_id = 2131955159;
  }

  public static final class style {
    private style() {
    }

    public static int BarcodeReaderFloatingButton_Container_AlphaBlack = 2132017278;

    public static int BarcodeReaderFloatingButton_Text_WhiteOnly = 2132017279;

    public static int BarcodeReaderTheme = 2132017280;

    public static int BarcodeReader_ContentContainer = 2132017266;

    public static int BarcodeReader_EditTextLayout = 2132017267;

    public static int BarcodeReader_EditTextLayoutTheme = 2132017269;

    public static int BarcodeReader_EditTextLayout_InputEditText = 2132017268;

    public static int BarcodeReader_Icon = 2132017270;

    public static int BarcodeReader_InputErrorLabelAppearance = 2132017271;

    public static int BarcodeReader_InputLabelAppearance = 2132017272;

    public static int BarcodeReader_MultiPicker_Item = 2132017273;

    public static int BarcodeReader_MultiPicker_Title = 2132017274;

    public static int BarcodeReader_SelectionWindowAcceptButton = 2132017275;

    public static int BarcodeReader_Stub_Title = 2132017276;

    public static int BarcodeReader_Stub_ToSettings = 2132017277;
  }

  public static final class styleable {
    private styleable() {
    }

    public static int BarcodeScannerView_borderAlpha = 0;

    public static int BarcodeScannerView_borderColor = 1;

    public static int BarcodeScannerView_borderLength = 2;

    public static int BarcodeScannerView_borderWidth = 3;

    public static int BarcodeScannerView_cornerRadius = 4;

    public static int BarcodeScannerView_finderOffset = 5;

    public static int BarcodeScannerView_laserColor = 6;

    public static int BarcodeScannerView_laserEnabled = 7;

    public static int BarcodeScannerView_maskColor = 8;

    public static int BarcodeScannerView_roundedCorner = 9;

    public static int BarcodeScannerView_shouldScaleToFill = 10;

    public static int BarcodeScannerView_squaredFinder = 11;

    public static int[] BarcodeScannerView = {
      2130969441, 2130969442, 2130969445, 2130969461, 2130969882, 2130970151, 2130970766, 2130970767, 2130971050, 2130971691, 2130971892, 2130971992
    };
  }
}
