package ru.gardetra.sbis.crud3;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int ListComponentView_forceBackgroundColor=0x7f040073;

    public static int ListComponentView_forceScrollToInitialPosition=0x7f040074;

    public static int ListComponentView_isHorizontal=0x7f040075;

    public static int ListComponentView_isUsedSwipeRefreshLayout=0x7f040076;

    private attr() {
    }
  }

  public static final class id {
    public static int crud3_list_container_id=0x7f0a0645;

    public static int crud3_list_id=0x7f0a0646;

    public static int crud3_progress_bar_id=0x7f0a0647;

    public static int crud3_refresh_layout_id=0x7f0a0648;

    public static int crud3_stub_id=0x7f0a0649;

    public static int dark=0x7f0a065e;

    public static int none=0x7f0a0b79;

    public static int white=0x7f0a137d;

    private id() {
    }
  }

  public static final class styleable {
    public static int ListComponentView_ListComponentView_forceBackgroundColor=0;

    public static int ListComponentView_ListComponentView_forceScrollToInitialPosition=1;

    public static int ListComponentView_ListComponentView_isHorizontal=2;

    public static int ListComponentView_ListComponentView_isUsedSwipeRefreshLayout=3;

    public static int[] ListComponentView;

    private styleable() {
    }

    static {
      ListComponentView = new int[] {
        0x7f040073, 0x7f040074, 0x7f040075, 0x7f040076
      };
    }
  }
}
