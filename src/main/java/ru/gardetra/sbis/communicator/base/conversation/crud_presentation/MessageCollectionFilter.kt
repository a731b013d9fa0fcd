package ru.gardetra.sbis.communicator.base.conversation.crud_presentation

import java.util.UUID

/**
 * Фильтр коллекции сообщений диалога. Экран создаёт его пустым и заполняет, когда диалог известен.
 *
 * @property themeUuid диалог (консультация), чьи сообщения показываются
 * @property messageUuid сообщение, к которому перейти при открытии
 */
data class MessageCollectionFilter(
    var themeUuid: UUID? = null,
    var messageUuid: UUID? = null
)
