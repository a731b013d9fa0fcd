package ru.gardetra.sbis.attachments.loading.decl.state

import java.util.UUID

/** Состояние скачивания [id]. */
sealed class DownloadState(val id: UUID)

/** Идёт скачивание, [progress] - проценты. */
class DownloadInProcessing(id: UUID, val progress: Int) : DownloadState(id)

/** Файл скачан в [path]. */
class DownloadCompleted(id: UUID, val path: String) : DownloadState(id)

/** Скачивание не удалось по причине [cause]. */
class DownloadFailure(id: UUID, val cause: DownloadFailureCause) : DownloadState(id)

/** Скачивание ждёт сеть; [userMessage] - что показать. */
class DownloadWaitingNetwork(id: UUID, val userMessage: String) : DownloadState(id)

/** Скачивание отменено. */
class DownloadCancel(id: UUID) : DownloadState(id)

/** Причина неудачного скачивания. */
sealed class DownloadFailureCause {
    class ConnectionError(val userMessage: String) : DownloadFailureCause()
    class PrintFormGenerationError(val message: String) : DownloadFailureCause()
    class CommonError(val userMessage: String) : DownloadFailureCause()
}

/** Состояние загрузки [id]. */
sealed class UploadState(val id: UUID)

/** Идёт загрузка, [progress] - проценты. */
class UploadInProcessing(id: UUID, val progress: Int) : UploadState(id)

/** Файл загружен: [fileId] - файл в облаке, [versionId] - его версия. */
class UploadCompleted(id: UUID, val fileId: String, val versionId: String) : UploadState(id)

/** Загрузка не удалась, [message] - что показать. */
class UploadFailure(id: UUID, val message: String) : UploadState(id)

/** Загрузка отменена. */
class UploadCancel(id: UUID) : UploadState(id)
