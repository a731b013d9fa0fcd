package ru.gardetra.sbis.design.files_picker;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int design_files_picker_container_height = 2131165946;

    public static int design_files_picker_container_width = 2131165947;

    public static int design_files_picker_content_bottom_padding = 2131165948;

    public static int design_files_picker_footer_height = 2131165949;

    public static int design_files_picker_header_height = 2131165950;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int files_picker_add_button_background = 2131231362;

    private drawable() {
    }
  }

  public static final class id {
    public static int filePickerMainContainer = 2131363929;

    public static int filesPickerAddBtn = 2131363931;

    public static int filesPickerAddBtnContainer = 2131363932;

    public static int filesPickerContentContainer = 2131363933;

    public static int filesPickerFooterContainer = 2131363934;

    public static int filesPickerHeaderCancelBtn = 2131363935;

    public static int filesPickerHeaderContainer = 2131363936;

    public static int filesPickerHeaderMoreBtn = 2131363937;

    public static int filesPickerHeaderSelectedFilesText = 2131363938;

    public static int filesPickerShadow = 2131363939;

    public static int filesPickerTabPanelContainer = 2131363940;

    private id() {
    }
  }

  public static final class layout {
    public static int files_picker_v2_fragment = 2131558975;

    private layout() {
    }
  }

  public static final class plurals {
    public static int files_picker_selection_limit_message = 2131820570;

    private plurals() {
    }
  }

  public static final class string {
    public static int files_picker_panel_footer_button_title = 2131954422;

    public static int files_picker_panel_header_button_title = 2131954423;

    public static int files_picker_panel_header_title = 2131954424;

    private string() {
    }
  }
}
