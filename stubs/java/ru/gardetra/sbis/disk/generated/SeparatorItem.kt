// Stand-in for the native core's binding (disk module): a separator between sections of the disk list.
package ru.gardetra.sbis.disk.generated

import java.util.UUID

/** Сепаратор разделов. */
data class SeparatorItem(val id: UUID, val type: SeparatorType)
