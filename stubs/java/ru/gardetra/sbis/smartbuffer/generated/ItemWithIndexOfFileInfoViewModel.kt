// Stand-in for the native core's binding (smart buffer module): a file of a buffer collection with its
// position.
package ru.gardetra.sbis.smartbuffer.generated

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel

/** Файл [item] на позиции [index] коллекции. */
class ItemWithIndexOfFileInfoViewModel(val index: Long, val item: FileInfoViewModel)
