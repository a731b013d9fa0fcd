package ru.gardetra.sbis.design.header;

/**
 * Android resources mapping class.
 */
public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    /**
     * <ul>
     * <li>attr/sbisHeaderViewTheme
     * </ul>
     */
    public static int sbisHeaderViewTheme = 2130971740;

    /**
     * <ul>
     * <li>attr/SbisHeaderTitle_buttonOffset
     * </ul>
     */
    public static int SbisHeaderTitle_buttonOffset = 2130968875;

    /**
     * <ul>
     * <li>attr/SbisHeaderTitle_height
     * </ul>
     */
    public static int SbisHeaderTitle_height = 2130968876;

    /**
     * <ul>
     * <li>attr/SbisHeaderTitle_theme
     * </ul>
     */
    public static int SbisHeaderTitle_theme = 2130968877;
  }

  public static final class drawable {
    private drawable() {
    }

    /**
     * <ul>
     * <li>drawable/header_toolbar_tab_indicator_selector
     * </ul>
     */
    public static int header_toolbar_tab_indicator_selector = 2131231533;

    /**
     * <ul>
     * <li>drawable/header_toolbar_tab_title_selector
     * </ul>
     */
    public static int header_toolbar_tab_title_selector = 2131231534;
  }

  public static final class id {
    private id() {
    }

    /**
     * <ul>
     * <li>id/close_button
     * </ul>
     */
    public static int close_button = 2131362883;

    /**
     * <ul>
     * <li>id/confirm_button_container
     * </ul>
     */
    public static int confirm_button_container = 2131363320;

    /**
     * <ul>
     * <li>id/confirm_icon_button
     * </ul>
     */
    public static int confirm_icon_button = 2131363321;

    /**
     * <ul>
     * <li>id/confirm_text_button
     * </ul>
     */
    public static int confirm_text_button = 2131363322;

    /**
     * <ul>
     * <li>id/header_content_container
     * </ul>
     */
    public static int header_content_container = 2131364103;

    /**
     * <ul>
     * <li>id/header_title
     * </ul>
     */
    public static int header_title = 2131364110;

    /**
     * <ul>
     * <li>id/header_tabs
     * </ul>
     */
    public static int header_tabs = 2131364109;

    /**
     * <ul>
     * <li>id/left_custom_content_container
     * </ul>
     */
    public static int left_custom_content_container = 2131364206;

    /**
     * <ul>
     * <li>id/right_custom_content_container
     * </ul>
     */
    public static int right_custom_content_container = 2131365558;

    /**
     * <ul>
     * <li>id/view_divider
     * </ul>
     */
    public static int view_divider = 2131366762;
  }

  public static final class layout {
    private layout() {
    }

    /**
     * <ul>
     * <li>layout/header_view
     * </ul>
     */
    public static int header_view = 2131558998;
  }

  public static final class style {
    private style() {
    }

    /**
     * <ul>
     * <li>style/ContainerHeaderIndicator
     * </ul>
     */
    public static int ContainerHeaderIndicator = 2132017812;

    /**
     * <ul>
     * <li>style/ContainerHeaderTabStile
     * </ul>
     */
    public static int ContainerHeaderTabStile = 2132017813;

    /**
     * <ul>
     * <li>style/HeaderTabLayoutStyle
     * </ul>
     */
    public static int HeaderTabLayoutStyle = 2132017988;

    /**
     * <ul>
     * <li>style/HeaderTitle
     * </ul>
     */
    public static int HeaderTitle = 2132017989;

    /**
     * <ul>
     * <li>style/SbisHeader
     * </ul>
     */
    public static int SbisHeader = 2132018661;
  }

  public static final class styleable {
    private styleable() {
    }

    /**
     * <ul>
     * <li>styleable/SbisHeader
     * <li>{@link R.attr#SbisHeaderTitle_buttonOffset}</li>
     * <li>{@link R.attr#SbisHeaderTitle_height}</li>
     * <li>{@link R.attr#SbisHeaderTitle_theme}</li>
     * </ul>
     */
    public static int[] SbisHeader = {
            0x7f04012b, 0x7f04012c, 0x7f04012d
    };

    /**
     * <p>This symbol is the offset where the {@link R.attr#SbisHeaderTitle_buttonOffset}
     * attribute's value can be found in the {@link #SbisHeader} array.
     */
    public static int SbisHeader_SbisHeaderTitle_buttonOffset = 0;

    /**
     * <p>This symbol is the offset where the {@link R.attr#SbisHeaderTitle_height}
     * attribute's value can be found in the {@link #SbisHeader} array.
     */
    public static int SbisHeader_SbisHeaderTitle_height = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#SbisHeaderTitle_theme}
     * attribute's value can be found in the {@link #SbisHeader} array.
     */
    public static int SbisHeader_SbisHeaderTitle_theme = 2;
  }
}
