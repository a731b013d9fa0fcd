package ru.gardetra.sbis.attachments.ui.view.clickhandler

import ru.gardetra.sbis.attachments.models.AttachmentModel

/**
 * Обработчик нажатия на действие над вложением.
 */
fun interface AttachmentActionClickHandler {

    /** Нажато действие [actionId] над вложением [model]. */
    fun onAttachmentActionClick(model: AttachmentModel, actionId: Any?)
}
