package ru.gardetra.sbis.communicator.base.conversation.data

import java.util.UUID

/**
 * Базовый объект-wrapper для данных диалога/чата. Используется для абстрагирования от конкретной реализации
 * диалога/чата. Так можно использовать базовые функции для обоих типов (диалоги/чаты группы).
 * Нам не важно что это за тип, нам надо из него только 3 вещи:
 *
 *  - [BaseCoreConversationInfo.conversationUuid]
 *
 *  - [BaseCoreConversationInfo.messageUuid]
 *
 *  - [BaseCoreConversationInfo.isChat]
 */
interface BaseCoreConversationInfo {

    /**
     * Уникальный идентификатор диалога.
     */
    var conversationUuid: UUID?

    /**
     * Уникальный идентификатор сообщения.
     */
    val messageUuid: UUID?

    /**
     * Является ли это чатом?
     */
    var isChat: Boolean

    /**
     * Инициализирован ли диалог как групповой.
     */
    fun isInitAsGroupDialog(): Boolean = false
}
