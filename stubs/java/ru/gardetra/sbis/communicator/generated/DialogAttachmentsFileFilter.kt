// Stand-in for the native core's DialogAttachmentsFileFilter enum (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

/** Вид файлов, которыми ограничен список вложений диалога. */
enum class DialogAttachmentsFileFilter {
    IMAGES,
    VIDEO,
    AUDIO,
    DOCUMENTS
}
