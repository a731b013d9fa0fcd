package ru.gardetra.sbis.attachments.ui.v2.state

import kotlinx.coroutines.flow.StateFlow
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Состояние вложений списка для отображения.
 */
interface AttachmentStateProvider {

    /** Доступно ли долгое нажатие на вложение. */
    fun isAttachmentLongClickable(model: AttachmentModel): StateFlow<Boolean>
}
