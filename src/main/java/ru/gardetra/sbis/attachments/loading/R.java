package ru.gardetra.sbis.attachments.loading;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int download_dialog_preview_size = 2131166174;

    private dimen() {
    }
  }

  public static final class id {
    public static int attachments_loading_central_progress_bar = 2131361980;

    public static int attachments_loading_name = 2131361981;

    public static int attachments_loading_preview = 2131361982;

    public static int attachments_loading_upload_state_desc = 2131361983;

    private id() {
    }
  }

  public static final class layout {
    public static int download_fragment = 2131558929;

    private layout() {
    }
  }

  public static final class string {
    public static int attachments_download_completed = 2131951745;

    public static int attachments_download_decrypted_by_certificate_desc = 2131951746;

    public static int attachments_download_decrypted_by_password_desc = 2131951747;

    public static int attachments_download_decrypted_incorrect_password = 2131951748;

    public static int attachments_download_decrypted_with_confirmation_unsupported = 2131951749;

    public static int attachments_download_in_processing_prefix = 2131951750;

    public static int attachments_download_offline_error = 2131951752;

    public static int attachments_download_pdf_service_note_responding_error = 2131951753;

    public static int attachments_pdf_generation_in_processing_prefix = 2131951792;

    public static int attachments_storage_permission_message = 2131951806;

    private string() {
    }
  }
}
