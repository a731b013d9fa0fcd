// Stand-in for the native core's binding (disk module): a section header of the disk list.
package ru.gardetra.sbis.disk.generated

import java.util.UUID

/** Заголовок раздела: [unitId] — облако (корень) раздела. */
data class HeaderItem(val id: UUID, val title: String, val type: HeaderType, val unitId: String?)
