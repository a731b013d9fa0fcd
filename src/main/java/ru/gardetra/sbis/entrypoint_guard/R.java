package ru.gardetra.sbis.entrypoint_guard;

public final class R {
  private R() {}

  public static final class id {
    public static int assistant_root_id=0x7f0a0094;

    public static int entrypoint_guard_close=0x7f0a0817;

    public static int entrypoint_guard_stub=0x7f0a0818;

    public static int txt_message=0x7f0a1309;

    private id() {}
  }

  public static final class layout {
    public static int fragment_error=0x7f0d0246;

    public static int fragment_splash=0x7f0d024b;

    private layout() {}
  }

  public static final class string {
    public static int entrypoint_guard_button_title=0x7f130ab2;

    public static int entrypoint_guard_unknown_error=0x7f130ab3;

    private string() {}
  }
}
