package ru.gardetra.sbis.design.audio_player_view;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int design_audio_message_view_expand_recognized_text_click_area_size = 0x7f0702d2;

    public static int design_audio_message_view_smile_padding_end = 0x7f0702d3;

    public static int design_audio_message_view_smile_translation_x = 0x7f0702d4;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int crying_face = 0x7f0801d2;

    public static int design_audio_preview_waveform_duration_bg = 0x7f0801ea;

    public static int pouting_face = 0x7f08046c;

    public static int smiling_face = 0x7f08052f;

    public static int thinking_face = 0x7f0805b2;

    private drawable() {
    }
  }

  public static final class id {
    public static int cloud_view_message_block_audio_message_smile_view_id = 0x7f0a0451;

    public static int design_audio_message_view_audio_container_view_id = 0x7f0a06b7;

    public static int design_audio_message_view_audio_duration_view_id = 0x7f0a06b8;

    public static int design_audio_message_view_audio_play_button_id = 0x7f0a06b9;

    public static int design_audio_message_view_audio_player_view_id = 0x7f0a06ba;

    public static int design_audio_message_view_audio_speed_button_id = 0x7f0a06bb;

    public static int design_audio_message_view_audio_waveform_view_id = 0x7f0a06bc;

    public static int design_audio_message_view_expand_recognized_text_click_area = 0x7f0a06bd;

    public static int design_audio_message_view_expand_recognized_text_icon = 0x7f0a06be;

    public static int design_audio_message_view_preview_recognized_text_id = 0x7f0a06bf;

    public static int design_audio_message_view_preview_waveform_with_duration_id = 0x7f0a06c0;

    public static int design_audio_message_view_recognition_in_progress = 0x7f0a06c1;

    public static int design_audio_message_view_recognition_in_progress_text_view = 0x7f0a06c2;

    public static int design_audio_message_view_recognition_progress_bar = 0x7f0a06c3;

    public static int design_audio_message_view_recognize_container = 0x7f0a06c4;

    public static int design_audio_message_view_recognized_text_view = 0x7f0a06c5;

    private id() {
    }
  }

  public static final class layout {
    public static int design_audio_message_view = 0x7f0d01b5;

    private layout() {
    }
  }

  public static final class string {
    public static int design_audio_message_view_recognition_in_progress = 0x7f1305a7;

    private string() {
    }
  }

  public static final class style {
    public static int AudioMessageDeleteButtonStyle = 0x7f140047;

    private style() {
    }
  }
}
