package ru.gardetra.sbis.common_views;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int CommonViewsDateDividerView_background = 2130968638;

    public static int CommonViewsDateDividerView_textColor = 2130968639;

    public static int CommonViewsDateDividerView_textSize = 2130968640;

    public static int DocumentIconView_extension = 2130968659;

    public static int DocumentIconView_iconColor = 2130968660;

    public static int DocumentIconView_iconSize = 2130968661;

    public static int NotificationHeaderView_headerText = 2130968736;

    public static int NotificationHeaderView_iconColor = 2130968737;

    public static int NotificationHeaderView_iconText = 2130968738;

    public static int NotificationHeaderView_iconType = 2130968739;

    public static int NotificationHeaderView_iconUrl = 2130968740;

    public static int positive = 2130971485;

    public static int wrap_horizontally = 2130972396;

    public static int wrap_vertically = 2130972397;
  }

  public static final class color {
    private color() {}

    public static int common_views_motivation_icon_color = 2131100000;

    public static int common_views_motivation_toolbar_background_color_negative = 2131100001;

    public static int common_views_motivation_toolbar_background_color_positive = 2131100002;

    public static int common_views_motivation_toolbar_control_color = 2131100003;

    public static int common_views_motivation_toolbar_subtitle_color = 2131100004;

    public static int common_views_motivation_top_divider_color_negative = 2131100005;

    public static int common_views_motivation_top_divider_color_positive = 2131100006;
  }

  public static final class dimen {
    private dimen() {}

    public static int common_views_date_header_additional_padding = 2131165606;

    public static int common_views_date_header_day_padding_right = 2131165607;

    public static int common_views_sbis_title_view_subtitle_text_size_large = 2131165608;

    public static int common_views_sbis_title_view_title_text_size_large = 2131165609;

    public static int common_views_sbis_title_view_title_text_size_medium = 2131165610;

    public static int common_views_sbis_title_view_title_text_size_small = 2131165611;

    public static int common_views_top_divider_height = 2131165612;
  }

  public static final class id {
    private id() {}

    public static int common_views_date_view = 2131362970;

    public static int common_views_header_text_view = 2131362971;

    public static int header_icon_view = 2131364104;

    public static int image = 2131364140;

    public static int none = 2131364729;

    public static int static_image = 2131366382;

    public static int stub_icon = 2131366389;

    public static int text = 2131366459;
  }

  public static final class layout {
    private layout() {}

    public static int common_views_sbis_title_person_collage_view = 2131558749;

    public static int sbis_title_superellipse_image_view = 2131559468;

    public static int view_notification_header = 2131559650;

    public static int view_notification_header_icon_image = 2131559651;

    public static int view_notification_header_icon_static_image = 2131559652;

    public static int view_notification_header_icon_text = 2131559653;
  }

  public static final class string {
    private string() {}

    public static int common_reporting_encrypted_message = 2131952618;

    public static int common_views_document_preview_load_error = 2131952643;

    public static int common_views_document_preview_offline_error_clickable_text = 2131952644;

    public static int common_views_document_preview_offline_error_pre_clickable_text = 2131952645;
  }

  public static final class style {
    private style() {}

    public static int common_views_DateDividerViewStyle = 2132019898;

    public static int common_views_NotificationCardHeaderViewStyle = 2132019899;

    public static int common_views_NotificationHeaderViewIconStyle = 2132019900;

    public static int common_views_NotificationHeaderViewIconStyle_ImageIcon = 2132019901;

    public static int common_views_NotificationHeaderViewIconStyle_TextIcon = 2132019902;

    public static int common_views_TopDividerStyle = 2132019903;
  }

  public static final class styleable {
    private styleable() {}

    public static int CommonViewsDateDividerView_CommonViewsDateDividerView_background = 0;

    public static int CommonViewsDateDividerView_CommonViewsDateDividerView_textColor = 1;

    public static int CommonViewsDateDividerView_CommonViewsDateDividerView_textSize = 2;

    public static int CommonViewsDateHeaderView_wrap_horizontally = 0;

    public static int CommonViewsDateHeaderView_wrap_vertically = 1;

    public static int CommonViewsDocumentIconView_DocumentIconView_extension = 0;

    public static int CommonViewsDocumentIconView_DocumentIconView_iconColor = 1;

    public static int CommonViewsDocumentIconView_DocumentIconView_iconSize = 2;

    public static int CommonViewsMotivationTopDivider_positive = 0;

    public static int CommonViewsNotificationHeaderView_NotificationHeaderView_headerText = 0;

    public static int CommonViewsNotificationHeaderView_NotificationHeaderView_iconColor = 1;

    public static int CommonViewsNotificationHeaderView_NotificationHeaderView_iconText = 2;

    public static int CommonViewsNotificationHeaderView_NotificationHeaderView_iconType = 3;

    public static int CommonViewsNotificationHeaderView_NotificationHeaderView_iconUrl = 4;

    public static int[] CommonViewsDateDividerView = {
      2130968638, 2130968639, 2130968640
    };

    public static int[] CommonViewsDateHeaderView = {
      2130972396, 2130972397
    };

    public static int[] CommonViewsDocumentIconView = {
      2130968659, 2130968660, 2130968661
    };

    public static int[] CommonViewsMotivationTopDivider = {
      2130971485
    };

    public static int[] CommonViewsNotificationHeaderView = {
      2130968736, 2130968737, 2130968738, 2130968739, 2130968740
    };
  }
}
