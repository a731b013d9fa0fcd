package ru.gardetra.sbis.design.tabs;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int sbisTabsView_Theme = 2130971771;

    public static int sbisTabsView_style = 2130971772;

    private attr() {
    }
  }

  public static final class dimen {
    public static int sbis_tabs_view_fade_edge = 2131167543;

    public static int sbis_tabs_view_item_height = 2131167544;

    public static int sbis_tabs_view_main_tab_marker_width = 2131167545;

    public static int sbis_tabs_view_shadow_width = 2131167546;

    public static int sbis_tabs_view_tab_baseline = 2131167547;

    private dimen() {
    }
  }

  public static final class id {
    public static int accented = 2131361815;

    public static int sbis_tabs_view_main_tab = 2131365899;

    public static int sbis_tabs_view_tab_1 = 2131365900;

    public static int sbis_tabs_view_tab_2 = 2131365901;

    public static int sbis_tabs_view_tab_3 = 2131365902;

    public static int sbis_tabs_view_tab_4 = 2131365903;

    public static int sbis_tabs_view_tab_5 = 2131365904;

    public static int sbis_tabs_view_tab_6 = 2131365905;

    public static int sbis_tabs_view_tab_7 = 2131365906;

    public static int unaccented = 2131366666;

    private id() {
    }
  }

  public static final class style {
    public static int SbisTabsViewDefaultTheme = 2132018719;

    private style() {
    }
  }

  public static final class styleable {
    public static int SbisTabsView_sbisTabsView_style = 0;

    public static int[] SbisTabsView = new int[] {
      2130971772
    };

    private styleable() {
    }
  }
}
