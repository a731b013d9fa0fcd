package ru.gardetra.sbis.attachments.ui.v2.handler

/**
 * Обработчик жеста "потянуть для обновления" списка вложений.
 */
interface AttachmentPullToRefreshHandler {

    /** Пользователь потянул список для обновления. */
    fun onRefresh()
}
