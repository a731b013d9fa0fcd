package ru.gardetra.sbis.design.list_header;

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
     * <li>attr/HeaderDateView_dateViewMode
     * </ul>
     */
    public static int HeaderDateView_dateViewMode = 2130968679;

    /**
     * <ul>
     * <li>attr/ItemDateView_dateViewMode
     * </ul>
     */
    public static int ItemDateView_dateViewMode = 2130968689;

    /**
     * <ul>
     * <li>attr/ItemDateView_highlightTextColor
     * </ul>
     */
    public static int ItemDateView_highlightTextColor = 2130968690;

    /**
     * <ul>
     * <li>attr/listHeaderDateTheme
     * </ul>
     */
    public static int listHeaderDateTheme = 2130970899;

    /**
     * <ul>
     * <li>attr/listItemDateTheme
     * </ul>
     */
    public static int listItemDateTheme = 2130970900;
  }

  public static final class id {
    private id() {
    }

    /**
     * <ul>
     * <li>id/dateAndTime
     * </ul>
     */
    public static int dateAndTime = 2131363427;

    /**
     * <ul>
     * <li>id/dateOnly
     * </ul>
     */
    public static int dateOnly = 2131363428;

    /**
     * <ul>
     * <li>id/timeOnly
     * </ul>
     */
    public static int timeOnly = 2131366529;
  }

  public static final class styleable {
    private styleable() {
    }

    /**
     * <ul>
     * <li>styleable/HeaderDateView
     * <li>{@link R.attr#HeaderDateView_dateViewMode}</li>
     * </ul>
     */
    public static int[] HeaderDateView = {
            0x7f040067
    };

    /**
     * <p>This symbol is the offset where the {@link R.attr#HeaderDateView_dateViewMode}
     * attribute's value can be found in the {@link #HeaderDateView} array.
     */
    public static int HeaderDateView_HeaderDateView_dateViewMode = 0;

    /**
     * <ul>
     * <li>styleable/ItemDateView
     * <li>{@link R.attr#ItemDateView_dateViewMode}</li>
     * <li>{@link R.attr#ItemDateView_highlightTextColor}</li>
     * </ul>
     */
    public static int[] ItemDateView = {
            0x7f040071, 0x7f040072
    };

    /**
     * <p>This symbol is the offset where the {@link R.attr#ItemDateView_dateViewMode}
     * attribute's value can be found in the {@link #ItemDateView} array.
     */
    public static int ItemDateView_ItemDateView_dateViewMode = 0;

    /**
     * <p>This symbol is the offset where the {@link R.attr#ItemDateView_highlightTextColor}
     * attribute's value can be found in the {@link #ItemDateView} array.
     */
    public static int ItemDateView_ItemDateView_highlightTextColor = 1;
  }
}
