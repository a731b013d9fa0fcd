// Stand-in for the native core's binding (disk module): the filter of one folder of a disk.
package ru.gardetra.sbis.disk.generated

import java.util.UUID

/** Содержимое папки [folderId] (null — корень) облака [cloudId] (null — быстрый доступ). */
data class DiskFilter(val cloudId: String?, val folderId: UUID?)
