// Stand-in for the native core's DiskApi (binding ru.gardetra.sbis.disk.generated): its external
// instance getter, answered by the in-memory LocalDiskApi over DiskFilesRecords.
package ru.gardetra.sbis.disk.generated

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Сервис диска ядра. */
@Implements(DiskApi::class)
class ShadowDiskApi {

    companion object {

        /** Единственный экземпляр сервиса диска. */
        @JvmStatic
        @Implementation
        fun inst(): DiskApi = LocalDiskApi.INSTANCE
    }
}
