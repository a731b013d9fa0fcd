// Stand-in for the native core's binding (disk module): a control item ("more") of the disk list.
package ru.gardetra.sbis.disk.generated

import java.util.UUID

/** Контрол раздела [header]. */
data class ControlItem(val id: UUID, val title: String, val type: ControlType, val header: HeaderItem?)
