package ru.gardetra.sbis.main_screen;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int extra_fab_end_margin = 2131166235;

    private dimen() {
    }
  }

  public static final class id {
    public static int fab = 2131363923;

    public static int fab2 = 2131363924;

    public static int fab3 = 2131363925;

    public static int lazy_fab_container_order = 2131364201;

    public static int today_extra_fab = 2131366543;

    private id() {
    }
  }
}
