// Stand-in for the native core's binding (disk module): an element of a disk collection with its position.
package ru.gardetra.sbis.disk.generated

/** Элемент [item] на позиции [index] коллекции. */
class ItemWithIndexOfDiskViewModel(val index: Long, val item: DiskViewModel)
