/*
 * Declares no features and no dependencies and only carries customization options.
 * orderButtonEnabled is a mutable var that starts as true, so any holder of the options object can
 * change it after the plugin exists.
 */
package ru.evlaria.clients.presto_table

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин заказа за столом.
 */
object PrestoTablePlugin : BasePlugin<PrestoTablePlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Доступна ли кнопка заказа. */
        var orderButtonEnabled: Boolean = true
    }
}
