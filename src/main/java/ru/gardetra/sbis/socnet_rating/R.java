package ru.gardetra.sbis.socnet_rating;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int background_color = 2130969378;

    public static int clickable = 2130969727;

    public static int emotionLimit = 2130970078;

    public static int emotionSize = 2130970079;

    public static int icon_color = 2130970423;

    public static int icon_off = 2130970424;

    public static int icon_on = 2130970425;

    public static int icon_size = 2130970426;

    public static int renderType = 2130971654;

    public static int showEstimationButton = 2130971904;

    public static int type = 2130972300;

    public static int with_counter = 2130972395;

    private attr() {
    }
  }

  public static final class dimen {
    /**
     * Отступ контента item'а списка в rating details bottom sheet-е.
     */
    public static int socnet_rating_details_person_separator_padding_left = 2131167668;

    private dimen() {
    }
  }

  public static final class drawable {
    /**
     * Разделитель элементов списка лайкнувших/прочитавших.
     */
    public static int socnet_rating_details_person_separator = 2131232049;

    /**
     * background для view иконок типа оценки в заголовках групп Zen карточки просмотров/лайков
     */
    public static int socnet_rating_estimation_icon_background = 2131232050;

    private drawable() {
    }
  }

  public static final class id {
    public static int angry = 2131361912;

    /**
     * Контейнер карточки в item_article_like_details
     */
    public static int card = 2131362457;

    public static int comment = 2131362928;

    public static int container = 2131363336;

    public static int content = 2131363339;

    public static int dislike = 2131363686;

    /**
     * Заголовок группы оценивших.
     */
    public static int estimates_title = 2131363867;

    /**
     * toggle для показа с оценками.
     */
    public static int estimation_toggle = 2131363868;

    public static int feed = 2131363928;

    public static int laugh = 2131364197;

    public static int like = 2131364210;

    /**
     * Список оценок в rating details bottom sheet-е.
     */
    public static int news_rating_details_list = 2131364690;

    public static int person_avatar = 2131364935;

    public static int person_collage = 2131364944;

    public static int person_name = 2131364945;

    public static int person_position = 2131364946;

    public static int rating_counter = 2131365234;

    public static int rating_estimation_fragment = 2131365235;

    public static int rating_root_fragment = 2131365237;

    public static int rating_toggle = 2131365238;

    public static int shocked = 2131366074;

    /**
     * Процессор оценок в action-блоке.
     */
    public static int socnet_rating_dynamic_rating_panel_estimation_button = 2131366125;

    /**
     * Виджет для вывода оценок.
     */
    public static int socnet_rating_view = 2131366126;

    public static int view = 2131366759;

    /**
     * Заголовок группы просмотревших
     */
    public static int viewers = 2131366769;

    public static int viewers_title = 2131366770;

    private id() {
    }
  }

  public static final class integer {
    /**
     * Сколько оценок показывать в action-блоке.
     */
    public static int socnet_rating_action_block_actions_count = 2131427455;

    /**
     * Сколько топовых авторов показать в Zen карточке при списке просмотров/оценок.
     */
    public static int socnet_rating_top_authors_count = 2131427456;

    private integer() {
    }
  }

  public static final class layout {
    /**
     * Заголовок раздела с оценками.
     */
    public static int socnet_action_block_rating_estimation_header_layout = 2131559521;

    /**
     * Line оценок в action-блоке.
     */
    public static int socnet_action_block_rating_line_layout = 2131559522;

    /**
     * Root fragment в rating details bottom sheet-е.
     */
    public static int socnet_rating_fragment_action_block = 2131559533;

    public static int socnet_rating_fragment_rating_details_host = 2131559534;

    /**
     * Список оценок.
     */
    public static int socnet_rating_list = 2131559535;

    public static int socnet_rating_list_content = 2131559536;

    /**
     * Завершающая часть любой группы в списке оценок.
     */
    public static int socnet_rating_list_item_footer = 2131559537;

    /**
     * Item с пользователем в списке оценок.
     */
    public static int socnet_rating_list_item_person = 2131559538;

    public static int socnet_rating_list_item_subheader = 2131559539;

    public static int socnet_rating_top_authors_content = 2131559540;

    public static int socnet_rating_view = 2131559541;

    private layout() {
    }
  }

  public static final class string {
    public static int socnet_rating_angry_emotion_icon = 2131955597;

    public static int socnet_rating_angry_emotion_icon_inverted = 2131955598;

    public static int socnet_rating_angry_emotion_name = 2131955599;

    public static int socnet_rating_comment_counter_icon = 2131955600;

    /**
     * Заголовок для bottom sheet-а с оценками и просмотрами.
     */
    public static int socnet_rating_details_root_title = 2131955601;

    /**
     * Дополнение к выводу 2000+ например.
     */
    public static int socnet_rating_diff_count = 2131955602;

    public static int socnet_rating_dislike_emotion_icon = 2131955603;

    public static int socnet_rating_dislike_emotion_icon_inverted = 2131955604;

    public static int socnet_rating_dislike_emotion_name = 2131955605;

    /**
     * Строка заголовка с оценками в списке оценок/просмотров.
     */
    public static int socnet_rating_estimates_title_format = 2131955606;

    public static int socnet_rating_estimation_button_text = 2131955607;

    public static int socnet_rating_laugh_emotion_icon = 2131955608;

    public static int socnet_rating_laugh_emotion_icon_inverted = 2131955609;

    public static int socnet_rating_laugh_emotion_name = 2131955610;

    public static int socnet_rating_like_emotion_icon = 2131955611;

    public static int socnet_rating_like_emotion_icon_inverted = 2131955612;

    public static int socnet_rating_like_emotion_name = 2131955613;

    public static int socnet_rating_read_counter_icon = 2131955614;

    public static int socnet_rating_shocked_emotion_icon = 2131955615;

    public static int socnet_rating_shocked_emotion_icon_inverted = 2131955616;

    public static int socnet_rating_shocked_emotion_name = 2131955617;

    /**
     * Строка заголовка с просмотрами в списке оценок/просмотров.
     */
    public static int socnet_rating_viewers_title_format = 2131955618;

    public static int socnet_rating_watched_emotion_name = 2131955619;

    private string() {
    }
  }

  public static final class style {
    public static int ActionBlockTitle = 2132017154;

    /**
     * Кнопка для переключения действия
     */
    public static int ActionToggleStyle = 2132017156;

    /**
     * Текст кнопки для переключения действия.
     */
    public static int ActionToggleTitleStyle = 2132017157;

    public static int RatingStyle = 2132018296;

    public static int RatingStyle_Angry = 2132018297;

    public static int RatingStyle_Comment = 2132018298;

    public static int RatingStyle_Dislike = 2132018299;

    public static int RatingStyle_Laugh = 2132018300;

    public static int RatingStyle_Like = 2132018301;

    public static int RatingStyle_Shocked = 2132018302;

    public static int RatingStyle_View = 2132018303;

    public static int RatingTextAppearance = 2132018304;

    public static int RatingTextAppearance_Angry = 2132018305;

    public static int RatingTextAppearance_Dislike = 2132018306;

    public static int RatingTextAppearance_Laugh = 2132018307;

    public static int RatingTextAppearance_Like = 2132018308;

    public static int RatingTextAppearance_Seen = 2132018309;

    public static int RatingTextAppearance_Shocked = 2132018310;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] RatingView = {2130969378, 2130969727, 2130970423, 2130970424, 2130970425, 2130970426,
        2130972300, 2130972395};

    public static int RatingView_background_color;

    public static int RatingView_clickable = 1;

    public static int RatingView_icon_color = 2;

    public static int RatingView_icon_off = 3;

    public static int RatingView_icon_on = 4;

    public static int RatingView_icon_size = 5;

    public static int RatingView_type = 6;

    public static int RatingView_with_counter = 7;

    public static int[] SocnetDynamicRatingPanel = {2130970078, 2130970079, 2130971654, 2130971904};

    public static int SocnetDynamicRatingPanel_emotionLimit;

    public static int SocnetDynamicRatingPanel_emotionSize = 1;

    public static int SocnetDynamicRatingPanel_renderType = 2;

    public static int SocnetDynamicRatingPanel_showEstimationButton = 3;

    private styleable() {
    }
  }
}
