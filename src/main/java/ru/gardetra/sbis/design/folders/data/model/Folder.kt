package ru.gardetra.sbis.design.folders.data.model

/**
 * Папка панели папок.
 *
 * @property id идентификатор
 * @property title название
 * @property type вид папки
 * @property unreadIncomingDocCount непрочитанных входящих документов
 * @property unreadOutgoingDocCount непрочитанных исходящих документов
 * @property unreadNotificationCount непрочитанных уведомлений
 */
data class Folder(
    val id: String,
    val title: String,
    val type: FolderType,
    val unreadIncomingDocCount: Int,
    val unreadOutgoingDocCount: Int,
    val unreadNotificationCount: Int
)
