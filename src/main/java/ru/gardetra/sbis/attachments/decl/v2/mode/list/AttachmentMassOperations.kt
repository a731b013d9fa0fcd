package ru.gardetra.sbis.attachments.decl.v2.mode.list

import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentDeleteService
import ru.gardetra.sbis.attachments.decl.v2.action.AttachmentMoveService

/**
 * Массовые операции над отмеченными вложениями списка; null - операция недоступна.
 *
 * @property move перемещение
 * @property provideAccessRights предоставление прав доступа
 * @property delete удаление
 */
class AttachmentListMassOperationsModeSetting(
    val move: AttachmentMassMove?,
    val provideAccessRights: AttachmentMassProvideAccessRights?,
    val delete: AttachmentMassDelete?
)

/**
 * Массовое удаление отмеченных вложений сервисом [deleteService].
 */
class AttachmentMassDelete(val deleteService: AttachmentDeleteService)

/**
 * Массовое перемещение отмеченных вложений сервисом [moveService].
 */
class AttachmentMassMove(val moveService: AttachmentMoveService<*>)

/**
 * Массовое предоставление прав доступа к отмеченным вложениям: операция доступна, права выдаёт
 * экран прав доступа.
 */
class AttachmentMassProvideAccessRights
