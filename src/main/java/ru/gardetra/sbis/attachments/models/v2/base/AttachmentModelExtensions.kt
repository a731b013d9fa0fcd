package ru.gardetra.sbis.attachments.models.v2.base

import ru.gardetra.sbis.attachments.models.v2.base.file.AttachmentState
import ru.gardetra.sbis.attachments.models.validateLocalUriAsPreviewUri

/**
 * Получить имя файла с расширением, если оно есть
 */
fun AttachmentModel.fullTitle(): String {
    // Folders never get an extension. An empty extension keeps the bare title, and "report" with
    // "pdf" gives "report.pdf".
    return when {
        isFolder -> title
        extension.isEmpty() -> title
        else -> "$title.$extension"
    }
}

/**
 * Получить локальный URI
 */
fun AttachmentModel.localPreviewUri(): String? {
    return if (isFolder) {
        null
    } else {
        // Unavailable, malware or encrypted files never expose a local URI. Uploading files always
        // pass theirs through validation.
        when (val state = state) {
            is AttachmentState.Default -> if (state.isUnavailable ||
                state.isMalware ||
                state.isEncrypted
            ) {
                null
            } else {
                validateLocalUriAsPreviewUri(type, state.localUri)
            }
            is AttachmentState.Uploading -> validateLocalUriAsPreviewUri(type, state.localUri)
        }
    }
}

/**
 * Получить все URL на различных типы preview
 */
fun AttachmentModel.previewMap(): Map<Int, String>? {
    // Folders give null, while blocked or uploading files give an empty map, so null means "not
    // applicable" rather than "no previews".
    return if (isFolder) {
        null
    } else {
        when (val state = state) {
            is AttachmentState.Default -> if (state.isUnavailable ||
                state.isMalware ||
                state.isEncrypted
            ) {
                emptyMap()
            } else {
                state.previewMap
            }
            is AttachmentState.Uploading -> emptyMap()
        }
    }
}

/**
 * Получить локальную ссылку на preview или файл.
 * В случае неудачи получить первый доступный preview-url
 */
fun AttachmentModel.thumbnailPreviewUri(): String? = localPreviewUri() ?: previewMap()?.values?.firstOrNull()
