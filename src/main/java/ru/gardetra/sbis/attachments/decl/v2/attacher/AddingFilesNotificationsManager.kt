package ru.gardetra.sbis.attachments.decl.v2.attacher

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Менеджер уведомлений о добавлении файлов.
 */
interface AddingFilesNotificationsManager : Feature {

    /** Пользователь открыл приложение уведомлением [notificationId]: уведомление больше не нужно. */
    fun onNotificationClick(notificationId: Int)
}
