// Stand-in for the native core's binding (disk module): the variant of one element of the disk list
// (a header, a control, a separator or a file); exactly one field is set.
package ru.gardetra.sbis.disk.generated;

/** Вариант элемента списка диска. */
public final class DiskItemVariant {

    private final Object field;

    private DiskItemVariant(Object field) { this.field = field; }

    public static DiskItemVariant of(HeaderItem item) { return new DiskItemVariant(item); }

    public static DiskItemVariant of(ControlItem item) { return new DiskItemVariant(item); }

    public static DiskItemVariant of(SeparatorItem item) { return new DiskItemVariant(item); }

    public static DiskItemVariant of(DiskFileInfoViewModel item) { return new DiskItemVariant(item); }

    public boolean isHeaderItem() { return field instanceof HeaderItem; }

    public boolean isControlItem() { return field instanceof ControlItem; }

    public boolean isSeparatorItem() { return field instanceof SeparatorItem; }

    public boolean isDiskFileInfoViewModel() { return field instanceof DiskFileInfoViewModel; }

    public HeaderItem getFieldHeaderItem() { return isHeaderItem() ? (HeaderItem) field : null; }

    public ControlItem getFieldControlItem() { return isControlItem() ? (ControlItem) field : null; }

    public SeparatorItem getFieldSeparatorItem() { return isSeparatorItem() ? (SeparatorItem) field : null; }

    public DiskFileInfoViewModel getFieldDiskFileInfoViewModel() {
        return isDiskFileInfoViewModel() ? (DiskFileInfoViewModel) field : null;
    }

    @Override
    public String toString() { return "DiskItemVariant{" + field + "}"; }
}
