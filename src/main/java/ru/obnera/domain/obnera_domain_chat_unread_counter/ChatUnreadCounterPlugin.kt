package ru.obnera.domain.obnera_domain_chat_unread_counter

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин счётчика непрочитанных чатов.
 */
object ChatUnreadCounterPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ChatUnreadCounterCommandProvider::class.java) { chatUnreadCounterCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val chatUnreadCounterCommandProvider = object : ChatUnreadCounterCommandProvider {}
}
