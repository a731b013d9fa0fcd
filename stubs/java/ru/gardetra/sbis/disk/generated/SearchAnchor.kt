// Stand-in for the native core's binding (disk module): the anchor of a page of search results.
package ru.gardetra.sbis.disk.generated

import java.util.UUID

/** Найденный файл [localUuid] на месте [order]. */
data class SearchAnchor(val order: Int, val localUuid: UUID)
