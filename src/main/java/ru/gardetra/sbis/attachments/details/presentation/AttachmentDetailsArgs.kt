package ru.gardetra.sbis.attachments.details.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.attachments.decl.action.applied.AttachmentDetailsAppliedAction
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.models.action.AttachmentActionType
import ru.gardetra.sbis.attachments.models.id.AttachmentId

/**
 * Аргументы экрана реквизитов вложения.
 *
 * @property id вложение
 * @property blObjectName объект бизнес-логики вложения
 * @property allowedActionResolver доступные действия
 * @property actions прикладные действия модуля
 * @property singleActionAllowedCallback если доступно единственное действие, оно передаётся сюда без показа экрана
 * @property attachmentDeleteService сервис удаления, null - удаление недоступно
 */
@Parcelize
data class AttachmentDetailsArgs(
    val id: AttachmentId,
    val blObjectName: String,
    val allowedActionResolver: AllowedActionResolver,
    val actions: List<AttachmentDetailsAppliedAction>,
    val singleActionAllowedCallback: ((AttachmentActionType) -> Unit)?,
    val attachmentDeleteService: AttachmentDeleteService?
) : Parcelable
