package ru.gardetra.sbis.attachments.models.property

/** Состояние выгрузки вложения. */
sealed class UploadState {

    /** Выгрузка идёт (или завершена при [progress] 100). */
    data class InProcessing(val progress: Int) : UploadState()

    /** Выгрузка не удалась, [message] - текст ошибки. */
    data class Error(val message: String) : UploadState()
}
