package ru.gardetra.sbis.storage;

/**
 * Вспомогательный класс для доступа к ресурсам.
 *
 */
public final class R {

    private R() { }

    public static final class string {
        public static int storage_sbis_disk_external_dir_name = 2131955754;
        public static int storage_sbis_scans_external_dir_name = 2131955755;

        private string() { }
    }
}
