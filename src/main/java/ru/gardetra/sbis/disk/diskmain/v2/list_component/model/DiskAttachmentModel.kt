package ru.gardetra.sbis.disk.diskmain.v2.list_component.model

import java.util.EnumSet

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.CXX.EnumFlags
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.action.DiskAttachmentAction
import ru.gardetra.sbis.disk.generated.DiskSwipeMenuActionsFlags

/**
 * Диск. Модель вложения.
 *
 * @property attachmentModel модель вложения.
 * @property searchParams параметры поиска.
 * @property actions действия над вложением.
 * @property quickActions флаги быстрых действий меню свайпа.
 */
@Parcelize
@Suppress("PARCELABLE_DELEGATE_IS_NOT_ALLOWED")
internal data class DiskAttachmentModel(
    val attachmentModel: AttachmentModel,
    val searchParams: DiskAttachmentSearchParams? = null,
    val actions: EnumSet<DiskAttachmentAction>,
    val quickActions: EnumFlags<DiskSwipeMenuActionsFlags>
) : DiskCollectionModel,
    AttachmentModel by attachmentModel
