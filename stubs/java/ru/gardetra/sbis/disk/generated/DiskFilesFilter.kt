// Stand-in for the native core's binding (disk module): the filter of a list of disk files.
package ru.gardetra.sbis.disk.generated

/** Фильтр списка: [filesOnly] — без папок и служебных элементов, [data] — что показать. */
class DiskFilesFilter {
    var filesOnly: Boolean = false
    var data: DiskFilterItem = DiskFilterItem()

    override fun toString(): String = "DiskFilesFilter{filesOnly=$filesOnly,data=$data}"
}
