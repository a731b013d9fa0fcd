package ru.gardetra.sbis.attachments.decl.v2.action

import java.util.UUID

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams

/**
 * Сервис перемещения вложений списка с параметрами [PARAMS].
 */
interface AttachmentMoveService<PARAMS : AttachmentListParams> {

    /** Фабрика интента экрана выбора папки, куда перемещать вложения списка [params]. */
    fun createMoveScreenIntentFactory(params: PARAMS): AttachmentMoveScreenIntentFactory

    /** Переместить вложения [attachmentIds] в открытую папку списка [target]. */
    suspend fun move(target: PARAMS, attachmentIds: List<UUID>)
}
