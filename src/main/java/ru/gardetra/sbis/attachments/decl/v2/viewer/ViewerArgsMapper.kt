package ru.gardetra.sbis.attachments.decl.v2.viewer

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs

/**
 * Преобразует вложение списка в аргументы его просмотрщика.
 */
interface ViewerArgsMapper {

    /** Аргументы просмотрщика вложения [model]. */
    fun map(model: AttachmentModel): ViewerArgs
}
