package ru.gardetra.sbis.common_attachments;

public final class R {
  private R() {
  }

  public static final class color {
    /**
     * Background color for attachment item
     */
    public static int common_attachment_item_background_color=0x7f060152;

    private color() {
    }
  }

  public static final class dimen {
    public static int attachment_card_clickable_area_width=0x7f070074;

    public static int attachment_card_icons_size=0x7f070077;

    public static int attachment_card_play_video_icon_size=0x7f070082;

    public static int attachment_file_type_icon_size=0x7f070087;

    public static int attachment_info_badge_size=0x7f07008a;

    public static int attachment_play_video_icon_size=0x7f07008c;

    public static int attachment_preview_stroke_width=0x7f070090;

    public static int attachments_container_item_default_margin=0x7f07009c;

    public static int attachments_container_item_progress_size=0x7f07009d;

    public static int attachments_container_item_remove_button_size=0x7f07009e;

    public static int attachments_item_end_margin_default=0x7f0700a6;

    public static int attachments_item_end_margin_message=0x7f0700a7;

    public static int attachments_item_height_default=0x7f0700a8;

    public static int attachments_item_height_message=0x7f0700a9;

    public static int attachments_item_height_partial=0x7f0700aa;

    public static int attachments_item_horizontal_list_padding_message=0x7f0700ab;

    public static int attachments_item_message_corner_radius=0x7f0700ac;

    public static int attachments_item_middle_margin_default=0x7f0700ad;

    public static int attachments_item_middle_margin_message=0x7f0700ae;

    public static int attachments_item_partial_height_message=0x7f0700af;

    public static int attachments_item_size_default=0x7f0700b0;

    public static int attachments_item_size_message=0x7f0700b1;

    public static int attachments_item_start_margin_default=0x7f0700b2;

    public static int attachments_item_start_margin_message=0x7f0700b3;

    public static int attachments_item_width_default=0x7f0700b4;

    public static int attachments_item_width_message=0x7f0700b5;

    /**
     * Паддинг контейнера для отображения сертификата
     */
    public static int common_attachments_certificate_container_padding=0x7f07019e;

    /**
     * Размер иконки с сертификатом.
     */
    public static int common_attachments_certificate_icon_size=0x7f07019f;

    /**
     * Размеры кнопки закрытия
     */
    public static int common_attachments_container_item_close_button_size=0x7f0701a0;

    /**
     * Отступ между вложениями в контейнере.
     */
    public static int common_attachments_item_offset=0x7f0701a1;

    private dimen() {
    }
  }

  public static final class drawable {
    /**
     * Фон для вложения в сообщении
     */
    public static int attachment_message_background=0x7f0800cb;

    public static int attachment_registry_background=0x7f0800d7;

    public static int common_attachments_message_input_attachment_drawable=0x7f08018c;

    /**
     * Фон для бейджа вложения типа изображение
     */
    public static int image_attachment_badge_background=0x7f080398;

    private drawable() {
    }
  }

  public static final class id {
    /**
     * Бейдж с информацией о наличии сертификата у файла
     */
    public static int attachment_item_certificate_badge=0x7f0a0099;

    /**
     * Прогресс загрузки
     */
    public static int attachment_progress=0x7f0a009a;

    public static int attachments_container_file_container=0x7f0a00a5;

    /**
     * Имя файла в контейнере
     */
    public static int attachments_container_file_name=0x7f0a00a6;

    /**
     * Превью файла в контейнере
     */
    public static int attachments_container_file_preview=0x7f0a00a7;

    /**
     * Превью вложения в контейнере
     */
    public static int attachments_container_image_preview=0x7f0a00a8;

    /**
     * Элемент списка вложения
     */
    public static int attachments_container_list_item=0x7f0a00a9;

    /**
     * Кнопка удаления
     */
    public static int remove_button=0x7f0a0e4b;

    private id() {
    }
  }

  public static final class layout {
    public static int attachments_container_first_item=0x7f0d004b;

    public static int attachments_container_item=0x7f0d004c;

    public static int attachments_container_item_content=0x7f0d004d;

    public static int attachments_container_last_item=0x7f0d004e;

    private layout() {
    }
  }

  public static final class plurals {
    public static int common_attachments_max_count_restriction=0x7f110002;

    private plurals() {
    }
  }

  public static final class string {
    public static int common_attachments_attach_file_error=0x7f130358;

    public static int common_attachments_generating_snapshot_error=0x7f130359;

    public static int common_attachments_opening_file_explorer_error=0x7f13035a;

    public static int common_attachments_opening_gallery_error=0x7f13035b;

    public static int common_attachments_starting_camera_error=0x7f13035c;

    private string() {
    }
  }
}
