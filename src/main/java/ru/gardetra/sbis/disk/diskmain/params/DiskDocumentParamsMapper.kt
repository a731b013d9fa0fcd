/*
 * Maps attachment models to the disk module's document params. It chooses the preview source from
 * the attachment state, copies the three local ids and the cloud disk id, and builds a full file
 * name.
 */
package ru.gardetra.sbis.disk.diskmain.params

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.attachments.models.v2.base.file.AttachmentState
import ru.gardetra.sbis.attachments.models.validateLocalUriAsPreviewUri
import ru.gardetra.sbis.disk.decl.params.DiskDocumentParams
import ru.gardetra.sbis.disk.decl.params.DocAttributes
import ru.gardetra.sbis.disk.decl.params.DocumentLocalIds

/**
 * Преобразовать в параметры документа для диска.
 *
 * @return параметры документа для модуля диска.
 */
internal fun AttachmentModel.toDiskDocumentParams(
    isFromBuffer: Boolean = false
): DiskDocumentParams {
    // The state is copied into a local val so that the when branches can smart-cast a stable
    // value.
    val documentState = state
    // In the Default state, the preview with the lowest sorted key wins; for example, keys 100 and
    // 400 give the 100 preview, and a null or empty map gives null. In the Uploading state, the
    // preview is derived from the local URI and the attachment type.
    val previewUrl = when (documentState) {
        is AttachmentState.Default -> documentState.previewMap?.toSortedMap()?.values?.firstOrNull()
        is AttachmentState.Uploading -> {
            validateLocalUriAsPreviewUri(type, documentState.localUri)
        }
    }
    // The title joins the name and extension with a dot; for example, report and pdf give
    // report.pdf.
    return DiskDocumentParams(
        cloudDiskServiceId = id.cloudDiskId,
        ids = DocumentLocalIds(
            idLong = id.idLong,
            redactionIdLong = id.redactionIdLong,
            idString = id.id
        ),
        title = "$title.$extension",
        attributes = DocAttributes(
            previewUrl = previewUrl,
            isFromBuffer = isFromBuffer
        )
    )
}

/***
 * Преобразовать в параметры документа для диска.
 *
 * @return список параметров документа для модуля диска.
 */
internal fun List<AttachmentModel>.toDiskDocumentParams(
    isFromBuffer: Boolean = false
): List<DiskDocumentParams> {
    // The input order is kept, and an empty list gives an empty result. The same isFromBuffer flag
    // is applied to every item.
    val result: MutableList<DiskDocumentParams> = mutableListOf()
    forEach { item ->
        item.toDiskDocumentParams(isFromBuffer)?.let {
            result.add(it)
        }
    }
    return result
}
