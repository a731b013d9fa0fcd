package ru.gardetra.sbis.socnet_common;

public final class R {
  private R() {
  }

  public static final class attr {
    /**
     * Вес первого дочернего компонента от 0 до 1, остальные делят между собой
     * 1 - firstChildWeight
     */
    public static int firstChildWeight = 2130970155;

    private attr() {
    }
  }

  public static final class dimen {
    /**
     * Длина ссылки на логотип компании, которая выводится в заголовке сообщения
     */
    public static int socnet_common_caption_logo_request_url_size = 2131167666;

    /**
     * Расстояние от нижнего или верхнего края ScrollView, на котором
     * запускается автоскролл при перетаскивании за View в ListView
     */
    public static int socnet_common_scroll_helper_threshold = 2131167667;

    private dimen() {
    }
  }

  public static final class id {
    public static int search_filter_panel = 2131365929;

    public static int socnet_top_navigation_right_button1 = 2131366127;

    public static int socnet_top_navigation_right_button1_icon = 2131366128;

    public static int socnet_top_navigation_right_button2 = 2131366129;

    public static int socnet_top_navigation_right_button2_icon = 2131366130;

    /**
     * Круглая плавающая кнопка с тенью, интегрированная сверху, справа блока, в котором располагается.
     */
    public static int socnet_top_navigation_right_round_button1 = 2131366131;

    public static int socnet_top_navigation_right_round_button2 = 2131366132;

    private id() {
    }
  }

  public static final class layout {
    public static int socnet_common_filter_selection_search_panel = 2131559532;

    private layout() {
    }
  }

  public static final class string {
    public static int socnet_common_collapse_text = 2131955593;

    public static int socnet_common_expand_text = 2131955594;

    /**
     * Текст, выводимый после копирования ссылки на сообщение
     */
    public static int socnet_common_link_copied_to_clipboard = 2131955595;

    public static int socnet_common_reply = 2131955596;

    private string() {
    }
  }

  public static final class style {
    public static int CardItemStyle = 2132017620;

    public static int DesignSuperEllipseBackgroundStyle = 2132017875;

    public static int SocnetAuthor = 2132018969;

    public static int SocnetAuthor_Date = 2132018970;

    public static int SocnetExpandableTextStyle = 2132018983;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] UniformHorizontalLayout = {2130970155};

    /**
     * Вес первого дочернего компонента от 0 до 1, остальные делят между собой
     * 1 - firstChildWeight
     */
    public static int UniformHorizontalLayout_firstChildWeight;

    private styleable() {
    }
  }
}
