package ru.gardetra.sbis.attachments.decl.viewer

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.v2.AttachmentViewerEventHandler
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveScreenIntentFactory
import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.action.defaultViewerAllowedActions

/**
 * Модель для открытия вью аттачмента.
 *
 * [attachmentParams] - модель с информацией о вложении [RegularAttachmentParams].
 * [title] - заголовок вложения.
 * [allowedActionResolver] - соответствие разрешённых действий над вложением
 * [previewUri] - ссылка на превью.
 * [thumbnailPreviewUri] - ссылка на уменьшенное превью.
 * [isImmutableTitle] - признак неизменяемого заголовка.
 * [detailsAppliedActions] - действия, применяемые во вью с реквизитами файла.
 * [moveScreenIntentFactory] - фабрика интента экрана перемещения файла.
 * [deleteService] - сервис удаления вложения.
 * [fileInfo] - информация о файле. По умолчанию по ней создаётся [flagsProvider].
 * [isRequestAccessFeatureAvailable] - доступность фичи запроса доступа к файлу.
 * [flagsProvider] - провайдер флагов возможности действий вложения.
 * [viewerEventHandler] - обработчик событий, возникающих во вью аттачей.
 */
@Parcelize
data class RegularAttachmentViewerArgs @JvmOverloads constructor(
    override val attachmentParams: RegularAttachmentParams,
    override var title: String? = null,
    override var allowedActionResolver: AllowedActionResolver = AllowedActionResolver.FromActions(defaultViewerAllowedActions),
    override val previewUri: String? = null,
    override val thumbnailPreviewUri: String? = null,
    override val isImmutableTitle: Boolean = false,
    override val detailsAppliedActions: List<AttachmentDetailsAppliedAction> = emptyList(),
    override val moveScreenIntentFactory: AttachmentMoveScreenIntentFactory? = null,
    override val deleteService: AttachmentDeleteService? = null,
    override val fileInfo: FileInfoViewModel? = null,
    val isRequestAccessFeatureAvailable: Boolean = true,
    override var flagsProvider: AttachmentFlagsProvider? = fileInfo?.let {
        /**
         * The default can read fileInfo only because fileInfo is declared earlier in the parameter
         * list, so keep that order. A null fileInfo leaves flagsProvider null, and an explicitly
         * passed provider replaces this derived one. It is computed once, at construction: later
         * assignments to the var flagsProvider are not checked against fileInfo, and Java
         * overloads that pass fileInfo but not flagsProvider get the same derived default.
         */
        AttachmentFlagsProvider.ByFileInfo(it)
    },
    override val viewerEventHandler: AttachmentViewerEventHandler? = null
) : AttachmentViewerArgs<RegularAttachmentParams>
