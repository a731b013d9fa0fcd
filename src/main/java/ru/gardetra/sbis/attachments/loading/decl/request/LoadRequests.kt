package ru.gardetra.sbis.attachments.loading.decl.request

import java.io.File
import java.util.UUID
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Скачиваемый файл вложения.
 *
 * @property downloadId идентификатор скачивания (и файла в кэше)
 * @property fileName имя файла с расширением
 * @property title название без расширения
 */
data class DownloadModel(
    val attachmentId: AttachmentId,
    val downloadId: UUID,
    val fileName: String,
    val title: String,
    val docType: String? = null,
    val docSubType: String? = null,
    val formatVersion: String? = null,
    val formatSubVersion: String? = null,
    val isFormalized: Boolean = false
)

/** Загружаемый файл [localUri] с именем [fileName] размером [size]. */
data class UploadModel(val localUri: String, val fileName: String, val size: Long)

/** Зачем скачивается файл. */
enum class DownloadActionType { OPEN, SAVE, SHARE }

/** Запрос скачивания; [destination] - папка для копии файла, null - только в кэш. */
sealed interface DownloadRequest {
    val destination: File?
}

/** Скачивание вложения документа. */
sealed interface DownloadEdoRequest : DownloadRequest {
    val model: DownloadModel
}

/** Скачать файл: офисный документ - в виде PDF, остальное - оригинал по [relativeUrl]. */
data class DefaultDownloadRequest(
    val model: DownloadModel,
    val blObjectName: String,
    val relativeUrl: String,
    val actionType: DownloadActionType,
    override val destination: File? = null
) : DownloadRequest

/** Скачать документ в виде PDF, [printSignatureStamp] - со штампом подписи. */
data class DownloadAsPdfRequest(
    override val model: DownloadModel,
    val blObjectName: String,
    val printSignatureStamp: Boolean,
    val actionType: DownloadActionType,
    override val destination: File? = null
) : DownloadEdoRequest

/** Скачать оригинал файла по [relativeUrl]. */
data class DownloadOriginalRequest(
    override val model: DownloadModel,
    val relativeUrl: String,
    val actionType: DownloadActionType,
    override val destination: File? = null
) : DownloadEdoRequest

/** Скачать файл документа для просмотра. */
data class DownloadSabydocRequest(
    override val model: DownloadModel,
    override val destination: File? = null
) : DownloadEdoRequest

/** Скачать файл [fileName] по адресу [url]. */
data class DownloadByUrlRequest(val url: String, val fileName: String, override val destination: File? = null) : DownloadRequest

/** Скачать с расшифровкой сертификатом [certificate]. */
data class DownloadDecryptByCertificateRequest(
    val model: DownloadModel,
    val blObjectName: String,
    val certificate: String,
    override val destination: File? = null
) : DownloadRequest

/** Скачать с расшифровкой паролем [password]. */
data class DownloadDecryptByPasswordRequest(
    val model: DownloadModel,
    val blObjectName: String,
    val password: String,
    override val destination: File? = null
) : DownloadRequest

/** Скачать печатную форму документа [documentId]. */
data class DownloadPrintFormRequest(
    val downloadId: UUID,
    val fileName: String,
    val docSubType: String?,
    val blObjectName: String,
    val documentId: String,
    val attachmentId: AttachmentId,
    override val destination: File? = null
) : DownloadRequest

/** Скачать вложение формализованного документа в виде для просмотра. */
data class DownloadFedAttachmentRequest(
    val model: DownloadModel,
    val blObjectName: String,
    override val destination: File? = null
) : DownloadRequest

/** Загрузить файл [model] в папку облака [destinationId]. */
data class UploadRequest(val model: UploadModel, val destinationId: String?)
