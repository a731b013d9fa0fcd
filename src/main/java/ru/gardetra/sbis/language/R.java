package ru.gardetra.sbis.language;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int languageTheme = 2130970765;

    private attr() {
    }
  }

  public static final class drawable {
    public static int language_in_progress_image = 2131231659;

    private drawable() {
    }
  }

  public static final class id {
    public static int language_check = 2131364181;
    public static int language_code = 2131364182;
    public static int language_in_progress_button = 2131364183;
    public static int language_in_progress_close_button = 2131364184;
    public static int language_in_progress_description = 2131364185;
    public static int language_in_progress_image = 2131364186;
    public static int language_in_progress_title = 2131364187;
    public static int language_list = 2131364188;
    public static int language_movable_panel = 2131364189;
    public static int language_movable_panel_container_id = 2131364190;
    public static int language_name = 2131364191;
    public static int language_title = 2131364192;
    public static int language_toolbar = 2131364193;

    private id() {
    }
  }

  public static final class layout {
    public static int language_in_progress_content = 2131559013;
    public static int language_list_item = 2131559014;
    public static int language_panel_fragment = 2131559015;
    public static int language_preferences = 2131559016;
    public static int language_window_content = 2131559017;

    private layout() {
    }
  }

  public static final class string {
    public static int language_in_progress_button_text = 2131954491;
    public static int language_in_progress_description = 2131954492;
    public static int language_in_progress_title = 2131954493;
    public static int language_message_positive = 2131954494;
    public static int language_title_text = 2131954495;

    private string() {
    }
  }

  public static final class style {
    public static int LanguageTheme = 2132018018;
    public static int LanguageThemeDark = 2132018019;
    public static int LanguageThemeDefault = 2132018020;

    private style() {
    }
  }
}
