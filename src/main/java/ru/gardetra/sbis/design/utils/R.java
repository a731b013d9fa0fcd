package ru.gardetra.sbis.design.utils;

public final class R {
  private R() {
  }

  public static final class id {
    public static int design_util_test_id = 2131363639;

    public static int shadow_controller = 2131366070;

    public static int target_overlay_shadow = 2131366454;

    private id() {
    }
  }

  public static final class integer {
    public static int tablet_selection_window_width_percent = 2131427459;

    private integer() {
    }
  }
}
