// Stand-in for the native core's binding (disk module): a list of the disk with the call's extra data.
package ru.gardetra.sbis.disk.generated

/** Список элементов [result] и доп. данные ответа [data]. */
class ListResultOfDiskViewModelMapOfStringString(
    val result: ArrayList<DiskViewModel>,
    val data: HashMap<String, String> = HashMap()
)
