// Stand-in for the native core's binding (attachments module): a file of an attachment collection with its
// position.
package ru.gardetra.sbis.attachments.generated


/** Файл [item] на позиции [index] коллекции. */
class ItemWithIndexOfFileInfoViewModel(val index: Long, val item: FileInfoViewModel)
