// Stand-in for the native core's records of a download task (binding ru.gardetra.sbis.diskmobile.generated):
// the task with its id, file name and target folder, and the variants of what it downloads.
package ru.gardetra.sbis.diskmobile.generated

import java.util.UUID

/** Скачивание [id] файла [fileName] в папку [pathTo] (null - только в кэш) по параметрам [opParams]. */
class DownloadParams(val id: UUID, val fileName: String, val pathTo: String?, val opParams: DownloadVariant)

/** Вариант скачивания: одни из параметров задач ниже. */
class DownloadVariant {
    var value: Any? = null
}

/** Файл по адресу [url]. */
data class DownloadUrlTaskParams(val url: String)

/** Файл Диска [fileId] по адресу [relativeUrl]. */
data class DownloadDiskTaskParams(val relativeUrl: String, val fileId: String)

/** Документ [objId] объекта [blObjectName] в виде PDF. */
data class DownloadPdfTaskParams(
    val blObjectName: String,
    val objId: String,
    val printSignatureStamp: Boolean,
    val docType: String?,
    val docSubType: String?,
    val formatVersion: String?,
    val formatSubVersion: String?,
    val isFormalized: Boolean
)

/** Зашифрованный файл [id] с паролем или сертификатом. */
data class DownloadDecryptTaskParams(val blObjectName: String, val id: String, val password: String?, val certificate: String?)

/** Печатная форма документа [documentId]. */
data class DownloadPrintFormTaskParams(
    val docSubType: String?,
    val requestId: UUID,
    val blObjectName: String,
    val documentId: String,
    val fileId: String
)

/** Вложение формализованного документа [objId] для просмотра. */
data class DownloadFedViewTaskParams(val objId: String, val blObjectName: String, val pdfParams: DownloadPdfTaskParams)

/** Файл документа [fileId] для просмотра во фрейме [frame]. */
data class DownloadSabydocTaskParams(val appliedId: String?, val fileId: String, val frame: String)
