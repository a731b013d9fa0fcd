// Stand-in for the native core's binding (smart buffer module): the observer of a collection of buffer
// files, the attachments module's observer of file collections.
package ru.gardetra.sbis.smartbuffer.generated

/** Обсервер коллекции файлов буфера. */
typealias CollectionObserverOfFileInfoViewModel = ru.gardetra.sbis.attachments.generated.CollectionObserverOfFileInfoViewModel
