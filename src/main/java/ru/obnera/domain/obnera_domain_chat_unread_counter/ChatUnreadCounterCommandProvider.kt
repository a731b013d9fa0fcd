/*
 * Feature handle that gives access to the chat unread counter command wrapper.
 */
package ru.obnera.domain.obnera_domain_chat_unread_counter

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.obnera_domain_chat_unread_counter.command.ChatUnreadCounterCommandWrapper

/**
 * Провайдер команд счётчика непрочитанных чатов.
 */
interface ChatUnreadCounterCommandProvider : Feature {
    val wrapper: ChatUnreadCounterCommandWrapper
}
