package ru.gardetra.sbis.attachments.ui.v2.handler

import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel

/**
 * Обработчик нажатий на вложения списка.
 */
interface AttachmentClickHandler {

    /** Нажато вложение [model]: файл или папка. */
    fun onAttachmentClick(model: AttachmentModel)
}
