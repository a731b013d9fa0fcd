package ru.gardetra.sbis.design.message_view

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин отображения сообщений.
 */
object MessageViewPlugin : BasePlugin<MessageViewPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Использовать ли тему по умолчанию. */
        var needUseDefaultTheme: Boolean = false
    }
}
