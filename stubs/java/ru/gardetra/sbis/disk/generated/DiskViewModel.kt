// Stand-in for the native core's binding (disk module): one element of the disk list.
package ru.gardetra.sbis.disk.generated

/** Элемент списка диска. */
class DiskViewModel(val data: DiskItemVariant) {
    override fun toString(): String = "DiskViewModel{data=$data}"
}
