package ru.gardetra.sbis.attachments.decl.viewer

import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.v2.AttachmentViewerEventHandler
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveScreenIntentFactory
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Аргументы просмотрщика вложения с параметрами [PARAMS].
 */
interface AttachmentViewerArgs<PARAMS : AttachmentParams> : ViewerArgs {

    /** Параметры, по которым запрашивается вложение. */
    val attachmentParams: PARAMS

    /** Заголовок вложения. */
    var title: String?

    /** Доступные над вложением действия. */
    var allowedActionResolver: AllowedActionResolver

    /** Ссылка на превью. */
    val previewUri: String?

    /** Ссылка на уменьшенное превью. */
    val thumbnailPreviewUri: String?

    /** Заголовок нельзя менять. */
    val isImmutableTitle: Boolean

    /** Прикладные действия экрана реквизитов файла. */
    val detailsAppliedActions: List<AttachmentDetailsAppliedAction>

    /** Фабрика интента экрана перемещения, null - перемещать нельзя. */
    val moveScreenIntentFactory: AttachmentMoveScreenIntentFactory?

    /** Сервис удаления, null - удалять нельзя. */
    val deleteService: AttachmentDeleteService?

    /** Сведения ядра о файле, если есть. */
    val fileInfo: FileInfoViewModel?

    /** Источник признаков вложения. */
    var flagsProvider: AttachmentFlagsProvider?

    /** Обработчик событий просмотрщика. */
    val viewerEventHandler: AttachmentViewerEventHandler?
}
