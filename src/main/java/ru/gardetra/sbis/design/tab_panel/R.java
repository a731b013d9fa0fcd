package ru.gardetra.sbis.design.tab_panel;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int TabPanelView_itemTitleMaxWidth = 2130969197;

    public static int tabPanelTheme = 2130972108;

    private attr() {
    }
  }

  public static final class color {
    public static int tab_panel_icon_color = 2131101310;

    private color() {
    }
  }

  public static final class dimen {
    public static int design_tab_panel_height = 2131166116;

    public static int design_tab_panel_item_size = 2131166117;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int tab_panel_icon_circle = 2131232170;

    public static int tab_panel_shadow = 2131232171;

    private drawable() {
    }
  }

  public static final class id {
    public static int design_tab_panel_container_view_id = 2131363636;

    public static int design_tab_panel_item_view_id = 2131363637;

    public static int design_tab_panel_view_id = 2131363638;

    private id() {
    }
  }

  public static final class style {
    public static int TabPanelDefaultTheme = 2132019105;

    private style() {
    }
  }

  public static final class styleable {
    public static int TabPanelView_TabPanelView_itemTitleMaxWidth = 0;

    public static int[] TabPanelView = new int[] {
      2130969197
    };

    private styleable() {
    }
  }
}
