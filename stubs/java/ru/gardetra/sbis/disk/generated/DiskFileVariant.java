// Stand-in for the native core's binding (disk module): the variant of a file of the disk list, a plain
// file info or a search result; exactly one field is set.
package ru.gardetra.sbis.disk.generated;

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel;

/** Вариант файла списка диска. */
public final class DiskFileVariant {

    private final FileInfoViewModel fieldFileInfoViewModel;
    private final SearchFileInfoViewModel fieldSearchFileInfoViewModel;

    private DiskFileVariant(FileInfoViewModel file, SearchFileInfoViewModel found) {
        fieldFileInfoViewModel = file;
        fieldSearchFileInfoViewModel = found;
    }

    public static DiskFileVariant of(FileInfoViewModel file) { return new DiskFileVariant(file, null); }

    public static DiskFileVariant of(SearchFileInfoViewModel found) { return new DiskFileVariant(null, found); }

    public boolean isFileInfoViewModel() { return fieldFileInfoViewModel != null; }

    public FileInfoViewModel getFieldFileInfoViewModel() { return fieldFileInfoViewModel; }

    public SearchFileInfoViewModel getFieldSearchFileInfoViewModel() { return fieldSearchFileInfoViewModel; }

    @Override
    public String toString() {
        return "DiskFileVariant{file=" + fieldFileInfoViewModel + ",search=" + fieldSearchFileInfoViewModel + "}";
    }
}
