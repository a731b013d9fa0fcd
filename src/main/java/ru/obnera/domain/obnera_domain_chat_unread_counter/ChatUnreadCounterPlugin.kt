/*
 * Exports two features from one plugin: the chat unread counter provider and
 * SupportChatsCommandProvider. Each holds one wrapper created with the plugin object.
 */
package ru.obnera.domain.obnera_domain_chat_unread_counter

import ru.obnera.domain.obnera_domain_chat_unread_counter.command.ChatUnreadCounterCommandWrapper
import ru.obnera.domain.obnera_domain_chat_unread_counter.command.ChatUnreadCounterCommandWrapperImpl
import ru.obnera.domain.support_chats.SupportChatsCommandProvider
import ru.obnera.domain.support_chats.command.SupportChatsCommandWrapper
import ru.obnera.domain.support_chats.command.SupportChatsCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин счётчика непрочитанных чатов.
 */
object ChatUnreadCounterPlugin : BasePlugin<Unit>() {

    /**
     * Each FeatureWrapper pairs an interface class with a lambda that returns the matching
     * provider field.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ChatUnreadCounterCommandProvider::class.java) { chatUnreadCounterCommandProvider },
        FeatureWrapper(SupportChatsCommandProvider::class.java) { supportChatsCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val chatUnreadCounterCommandProvider = object : ChatUnreadCounterCommandProvider {
        override val wrapper: ChatUnreadCounterCommandWrapper = ChatUnreadCounterCommandWrapperImpl()
    }

    /** Чаты поддержки, к которым относятся счётчики. */
    private val supportChatsCommandProvider = object : SupportChatsCommandProvider {
        // The support chats wrapper is built here independently of the counter wrapper above.
        override val wrapper: SupportChatsCommandWrapper = SupportChatsCommandWrapperImpl()
    }
}
