package ru.gardetra.sbis.communicator_support_consultation_list;

public final class R {
  private R() {
  }

  public static final class attr {
    /**
     * Тема фичи поддержки мобильных консультаций.
     */
    public static int communicatorSupportConsultationTheme = 2130969831;

    private attr() {
    }
  }

  public static final class color {
    /**
     * Цвет даты в заголовке списка в UI-контексте саппорта
     */
    public static int communicator_support_consultation_list_date_color = 2131100013;

    /**
     * Цвет сепаратора элемента в списке консультаций саппорта.
     */
    public static int communicator_support_consultation_list_separator_color = 2131100014;

    /**
     * Цвет текста превью сообщения в UI-контексте саппорта
     */
    public static int communicator_support_consultation_list_text_color = 2131100015;

    private color() {
    }
  }

  public static final class dimen {
    private dimen() {
    }

    public static int communicator_support_consultation_item_min_height = 2131165741;
  }

  public static final class id {
    public static int communicator_support_consultation_list = 2131363128;

    public static int communicator_support_consultation_list_channel_group = 2131363129;

    public static int communicator_support_consultation_list_channel_message = 2131363130;

    public static int communicator_support_consultation_list_channel_message_date_sent = 2131363131;

    public static int communicator_support_consultation_list_channel_person_photo = 2131363132;

    public static int communicator_support_consultation_list_channel_send_task_icon = 2131363133;

    public static int communicator_support_consultation_list_guideline_message_bottom = 2131363134;

    public static int communicator_support_consultation_list_guideline_start = 2131363135;

    public static int communicator_support_consultation_list_guideline_vertical_support_end = 2131363136;

    public static int communicator_support_consultation_list_person_text = 2131363137;

    public static int communicator_support_consultation_list_separator = 2131363138;

    public static int communicator_support_consultation_list_success_text = 2131363139;

    public static int communicator_support_consultation_list_top_navigation_view = 2131363140;

    public static int communicator_support_consultation_list_unread_counter = 2131363141;

    private id() {
    }
  }

  public static final class layout {
    public static int communicator_support_consultation_item = 2131558780;

    public static int communicator_support_consultation_separator = 2131558781;

    public static int communicator_support_consultations_fragment = 2131558782;

    private layout() {
    }
  }

  public static final class string {
    public static int communicator_support_consultation_list_icon_send = 2131952936;

    public static int communicator_support_consultation_list_no_data = 2131952937;

    public static int communicator_support_consultation_saby_toolbar_title = 2131952938;

    private string() {
    }
  }

  public static final class style {
    /**
     * Стили для списка мобильных консультаций.
     */
    public static int CommunicatorSupportConsultationStyle = 2132017758;

    /**
     * Базовая тема для списка мобильных консультаций.
     */
    public static int CommunicatorSupportConsultationTheme = 2132017759;

    private style() {
    }
  }
}
