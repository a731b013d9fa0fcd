// Stand-in for the native core's CompanyAnchor record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.util.UUID

/** Якорь страницы списка компаний: компания [uuid] группы сети [chainGroup]. */
data class CompanyAnchor(
    var uuid: UUID,
    var chainGroup: String?
)
