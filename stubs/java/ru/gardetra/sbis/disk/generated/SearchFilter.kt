// Stand-in for the native core's binding (disk module): the filter of a search over the disks.
package ru.gardetra.sbis.disk.generated

/** Поиск [query] по облаку [cloudId] (null — по всем), в разделе [unitId] (null — по всем разделам). */
data class SearchFilter(val cloudId: String?, val query: String, val unitId: String?)
