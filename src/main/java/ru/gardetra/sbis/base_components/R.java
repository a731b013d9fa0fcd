package ru.gardetra.sbis.base_components;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static int base_components_content_selection_window_background_color=0x7f040343;

    public static int base_components_content_selection_window_divider_color=0x7f040344;

    public static int base_components_content_selection_window_header_background_color=0x7f040345;

    public static int base_components_selection_window_content_header_text_color=0x7f040346;

    public static int base_components_selection_window_content_theme=0x7f040347;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int base_components_attachment_preview_size=0x7f070128;

    public static int base_components_recent_media_attachment_preview_max_width=0x7f070129;

    public static int base_components_selection_window_content_top_spacing=0x7f07012a;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int base_component_selection_window_header_background=0x7f080118;

    public static int base_components_message_image_attachment_background=0x7f080119;

    public static int base_components_selection_window_shadow=0x7f08011a;
  }

  public static final class id {
    private id() {
    }

    public static int base_components_app_bar=0x7f0a01dd;

    public static int base_components_app_bar_divider=0x7f0a01de;

    public static int base_components_app_bar_shadow=0x7f0a01df;

    public static int base_components_arrow_back=0x7f0a01e0;

    public static int base_components_back_click_area=0x7f0a01e1;

    public static int base_components_button=0x7f0a01e2;

    public static int base_components_close_button=0x7f0a01e3;

    public static int base_components_container_header_and_button_accept=0x7f0a01e4;

    public static int base_components_content_container=0x7f0a01e5;

    public static int base_components_counter=0x7f0a01e6;

    public static int base_components_edit_text=0x7f0a01e7;

    public static int base_components_fading_background=0x7f0a01e8;

    public static int base_components_filter_label=0x7f0a01e9;

    public static int base_components_header_button_accept=0x7f0a01ea;

    public static int base_components_header_container=0x7f0a01eb;

    public static int base_components_header_divider=0x7f0a01ec;

    public static int base_components_hood_container=0x7f0a01ed;

    public static int base_components_icon=0x7f0a01ee;

    public static int base_components_icon_button=0x7f0a01ef;

    public static int base_components_pagination_progress=0x7f0a01f0;

    public static int base_components_picture_check=0x7f0a01f1;

    public static int base_components_picture_check_frame=0x7f0a01f2;

    public static int base_components_popup_menu_item_check=0x7f0a01f3;

    public static int base_components_popup_menu_item_title=0x7f0a01f4;

    public static int base_components_popup_menu_layout=0x7f0a01f5;

    public static int base_components_preview_file=0x7f0a01f6;

    public static int base_components_preview_placeholder=0x7f0a01f7;

    public static int base_components_progress_bar=0x7f0a01f8;

    public static int base_components_progress_bar_container=0x7f0a01f9;

    public static int base_components_progress_dialog_loading_indicator=0x7f0a01fa;

    public static int base_components_progress_dialog_message=0x7f0a01fb;

    public static int base_components_progress_dialog_title=0x7f0a01fc;

    public static int base_components_scrollable_label=0x7f0a01fd;

    public static int base_components_search_view_divider=0x7f0a01fe;

    public static int base_components_search_view_stub=0x7f0a01ff;

    public static int base_components_text_input_layout=0x7f0a0200;

    public static int base_components_title=0x7f0a0201;

    public static int base_components_waiting_message=0x7f0a0202;

    public static int base_components_window_container=0x7f0a0203;

    public static int open_outside_text=0x7f0a0baf;
  }

  public static final class integer {
    private integer() {
    }

    public static int base_components_shrinked_dialog_height_percent=0x7f0b0012;
  }

  public static final class layout {
    private layout() {
    }

    public static int base_components_activity_fragment_container=0x7f0d00a5;

    public static int base_components_alert_dialog_edit_text=0x7f0d00a6;

    public static int base_components_alert_dialog_list_item=0x7f0d00a7;

    public static int base_components_content_selection_window=0x7f0d00a8;

    public static int base_components_fragment_selection_window=0x7f0d00a9;

    public static int base_components_item_load_more=0x7f0d00aa;

    public static int base_components_open_outside_item=0x7f0d00ab;

    public static int base_components_progress_dialog=0x7f0d00ac;

    public static int base_components_progress_list_item=0x7f0d00ad;

    public static int base_components_recent_media_list_item=0x7f0d00ae;

    public static int base_components_recent_media_list_selectable_item=0x7f0d00af;

    public static int base_components_selection_window_header=0x7f0d00b0;

    public static int base_components_view_menu_with_check_item=0x7f0d00b1;
  }

  public static final class string {
    private string() {
    }

    public static int base_components_common_folder_context_menu_move=0x7f1301aa;

    public static int base_components_common_folder_context_menu_move_down=0x7f1301ab;

    public static int base_components_common_folder_context_menu_move_edit=0x7f1301ac;

    public static int base_components_common_folder_context_menu_move_remove=0x7f1301ad;

    public static int base_components_common_folder_context_menu_move_up=0x7f1301ae;

    public static int base_components_dialog_button_cancel=0x7f1301af;

    public static int base_components_dialog_button_ok=0x7f1301b0;

    public static int base_components_input_max_length_error=0x7f1301b1;

    public static int base_components_operation_error_message=0x7f1301b2;

    public static int base_components_selection_window_shadow_behavior=0x7f1301b3;
  }

  public static final class style {
    private style() {
    }

    public static int OpenOutsideItemStyle=0x7f14041c;

    public static int SelectionWindowBaseDividerStyle=0x7f1406ca;

    public static int SelectionWindowContentTheme=0x7f1406cd;
  }
}
