/*
 * Feature through which other modules get the support chat command wrapper.
 */
package ru.obnera.domain.support_chats

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.support_chats.command.SupportChatsCommandWrapper

/**
 * Провайдер команд чатов поддержки.
 */
interface SupportChatsCommandProvider : Feature {
    val wrapper: SupportChatsCommandWrapper
}
