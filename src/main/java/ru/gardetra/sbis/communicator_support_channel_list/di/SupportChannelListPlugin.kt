package ru.gardetra.sbis.communicator_support_channel_list.di

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин списка каналов поддержки.
 */
object SupportChannelListPlugin : BasePlugin<SupportChannelListPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Регистрировать ли подписку на пуши. */
        var needRegistryPushSubscription: Boolean = true
    }
}
