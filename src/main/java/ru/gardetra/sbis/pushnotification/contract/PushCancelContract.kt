package ru.gardetra.sbis.pushnotification.contract


/**
 * Параметры отмены показанных уведомлений: пары ключ-значение из данных пуша.
 */
object PushCancelContract {

    /** Ключ идентификатора документа в данных пуша. */
    const val DOCUMENT_UUID_KEY = "document_uuid"

    /**
     * Параметры отмены уведомлений о документе [documentUuid].
     */
    fun createDocumentParams(documentUuid: String): Map<String, String> =
        mapOf(DOCUMENT_UUID_KEY to documentUuid)
}
