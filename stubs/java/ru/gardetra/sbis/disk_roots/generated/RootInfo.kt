// Stand-in for the native core's binding (disk roots module): one root (a company's disk).
package ru.gardetra.sbis.disk_roots.generated

import java.util.UUID

/** Корень диска. */
class RootInfo(val rootId: UUID, val cloudId: String, val title: String)
