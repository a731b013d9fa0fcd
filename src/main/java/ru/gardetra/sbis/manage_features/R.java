package ru.gardetra.sbis.manage_features;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int manage_features_group_height = 2131166794;

    public static int manage_features_group_margin = 2131166795;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int manage_features_edit_text_bg = 2131231682;

    private drawable() {
    }
  }

  public static final class id {
    public static int accountTitle = 2131361849;

    public static int accountValue = 2131361850;

    public static int idTitle = 2131364135;

    public static int idValue = 2131364136;

    public static int stateTitle = 2131366378;

    public static int stateValue = 2131366379;

    public static int toolbar = 2131366545;

    public static int userTitle = 2131366677;

    public static int userValue = 2131366678;

    public static int valueTitle = 2131366685;

    public static int valueValue = 2131366686;

    private id() {
    }
  }

  public static final class layout {
    public static int manage_features_fragment = 2131559055;

    private layout() {
    }
  }

  public static final class string {
    public static int manage_features_account = 2131954681;

    public static int manage_features_feature_id = 2131954682;

    public static int manage_features_state = 2131954683;

    public static int manage_features_state_disabled = 2131954684;

    public static int manage_features_state_enabled = 2131954685;

    public static int manage_features_title = 2131954686;

    public static int manage_features_user = 2131954687;

    public static int manage_features_value = 2131954688;

    private string() {
    }
  }

  public static final class style {
    public static int ManageFeaturesGroupTitle = 2132018039;

    public static int ManageFeaturesGroupValue = 2132018040;

    public static int ManageFeaturesToolbarIcons = 2132018041;

    private style() {
    }
  }
}
