// Stand-in for the native core's binding (smart buffer module): a file of a buffer collection with its
// position, the attachments module's record.
package ru.gardetra.sbis.smartbuffer.generated

/** Файл коллекции буфера с его позицией. */
typealias ItemWithIndexOfFileInfoViewModel = ru.gardetra.sbis.attachments.generated.ItemWithIndexOfFileInfoViewModel
