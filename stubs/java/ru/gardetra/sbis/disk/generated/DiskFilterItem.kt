// Stand-in for the native core's binding (disk module): a variant of a folder filter or a search filter.
package ru.gardetra.sbis.disk.generated

/** Вариант фильтра: задано одно из полей. */
class DiskFilterItem {
    var fieldDiskFilter: DiskFilter? = null
    var fieldSearchFilter: SearchFilter? = null

    override fun toString(): String = "DiskFilterItem{disk=$fieldDiskFilter,search=$fieldSearchFilter}"
}
