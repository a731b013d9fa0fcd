/*
 * Converts an attachment file view model into a MessageAttachment for a message view. The
 * conversion gathers status flags through flags, preview links through getPreviewUrls and a
 * display title with its extension, and it turns the optional content operation into an upload
 * state. flags and getPreviewUrls are public and can also be called on their own.
 */
package ru.gardetra.sbis.design.message_view.utils

import android.content.Context
import java.util.EnumSet
import ru.gardetra.sbis.attachments.decl.canonicalLocalUri
import ru.gardetra.sbis.attachments.decl.fullName
import ru.gardetra.sbis.attachments.decl.isAccessDenied
import ru.gardetra.sbis.attachments.decl.isDeleted
import ru.gardetra.sbis.attachments.decl.isEncrypted
import ru.gardetra.sbis.attachments.decl.isFolder
import ru.gardetra.sbis.attachments.decl.isMalware
import ru.gardetra.sbis.attachments.decl.isSignedByMe
import ru.gardetra.sbis.attachments.decl.isSignedByOthers
import ru.gardetra.sbis.attachments.decl.isSignedPreviousRedaction
import ru.gardetra.sbis.attachments.decl.oldAttachmentId
import ru.gardetra.sbis.attachments.generated.AttachmentsUtils
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.generated.ImageParams
import ru.gardetra.sbis.attachments.generated.OperationState
import ru.gardetra.sbis.attachments.models.property.AttachmentFlag
import ru.gardetra.sbis.attachments.models.property.UploadState
import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory
import ru.gardetra.sbis.common.R
import ru.gardetra.sbis.common.util.FileUtil
import ru.gardetra.sbis.design.cloud_view.content.attachments.model.MessageAttachment

/**
 * Сконвертировать [FileInfoViewModel] в [MessageAttachment].
 *
 * @param context контекст для доступа к ресурсам.
 * @return соответствующий [MessageAttachment].
 */
fun FileInfoViewModel.asMessageAttachment(context: Context): MessageAttachment {
    // Missing numbers fall back to zero for signs count, size, width and height; folders get the
    // FOLDER type and no preview links, without looking at the name.
    return MessageAttachmentImpl(
        oldAttachmentId = oldAttachmentId,
        type = if (isFolder) FileUtil.FileType.FOLDER else FileUtil.detectFileType(fullName),
        title = getTitleWithExtension(),
        fullName = fullName,
        flags = flags(),
        signsCount = signsCount?.toInt() ?: 0,
        canonicalLocalPath = canonicalLocalUri,
        previewUrls = if (isFolder) emptyMap() else getPreviewUrls(context),
        sizeInBytes = size ?: 0L,
        width = imageParams?.width ?: 0,
        height = imageParams?.height ?: 0,
        state = contentOperation?.let {
            // A fatal failure becomes an error carrying the operation's message or a localized
            // fallback; any other status reports its progress, or 0 if absent; with no content
            // operation at all the attachment counts as fully processed at 100.
            when (it.status) {
                OperationState.FAILURE_FATAL -> UploadState.Error(
                    it.error?.errorMessage ?: context.getString(R.string.common_unknown_error)
                )
                else -> UploadState.InProcessing(it.progress ?: 0)
            }
        } ?: UploadState.InProcessing(100)
    )
}

/**
 * Получить флаги аттачмента.
 *
 * @param ignoredFlags игнорируемые флаги
 * @return набор флагов аттачмента.
 */
fun FileInfoViewModel.flags(ignoredFlags: Set<AttachmentFlag> = emptySet()): Set<AttachmentFlag> {
    // Each true property adds its flag; the EnumSet keeps flags unique and iterates them in enum
    // order.
    val flags = EnumSet.noneOf(AttachmentFlag::class.java)

    if (isAccessDenied) {
        flags.add(AttachmentFlag.ACCESS_DENIED)
    }
    if (isMalware) {
        flags.add(AttachmentFlag.MALWARE)
    }
    if (isEncrypted) {
        flags.add(AttachmentFlag.ENCRYPTED)
    }
    if (isSignedByOthers) {
        flags.add(AttachmentFlag.SIGNED_BY_OTHERS)
    }
    if (isSignedByMe) {
        flags.add(AttachmentFlag.SIGNED_BY_ME)
    }
    if (isSignedPreviousRedaction) {
        flags.add(AttachmentFlag.SIGNED_PREVIOUS_REDACTION)
    }
    if (isDeleted) {
        flags.add(AttachmentFlag.DELETED)
    }
    // Removal runs after every check so ignored flags always win, e.g. an encrypted, deleted file
    // with ignoredFlags {DELETED} yields {ENCRYPTED}.
    flags.removeAll(ignoredFlags)

    return flags
}

/**
 * Получить ссылки на превью для стандартных высот, либо пустой словарь, если параметров превью нет.
 */
fun FileInfoViewModel.getPreviewUrls(context: Context): Map<Int, String> {
    // Every requested size has width 0 and one of the default heights, so only the height differs
    // between previews.
    val imageWidth = 0
    return AttachmentPreviewSourcesFactory.createDefaultSizes(context)
        .map { ImageParams(imageWidth, it.height) }
        .let { sizes -> previewParams?.let { params -> AttachmentsUtils.getPreviewUrls(params, null, sizes) } }
        ?: emptyMap()
}

/**
 * Joins with a dot, e.g. title "report" and extension "pdf" give "report.pdf"; a null extension
 * leaves the title unchanged.
 */
private fun FileInfoViewModel.getTitleWithExtension() =
    fileExtension?.let { "$title.$it" } ?: title
