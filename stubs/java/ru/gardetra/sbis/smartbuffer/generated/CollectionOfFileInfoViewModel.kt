// Stand-in for the native core's binding (smart buffer module): a paged collection of buffer files, the
// same paged file collection as the attachments module's, over the records of BufferController.
package ru.gardetra.sbis.smartbuffer.generated

/** Коллекция файлов буфера. */
typealias CollectionOfFileInfoViewModel = ru.gardetra.sbis.attachments.generated.CollectionOfFileInfoViewModel
