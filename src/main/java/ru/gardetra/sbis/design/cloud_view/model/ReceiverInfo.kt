package ru.gardetra.sbis.design.cloud_view.model

/**
 * Получатели сообщения.
 *
 * @property name имя первого получателя
 * @property count число получателей
 */
data class ReceiverInfo(val name: String, val count: Int = 1)
