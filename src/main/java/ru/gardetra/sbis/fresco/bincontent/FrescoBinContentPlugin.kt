package ru.gardetra.sbis.fresco.bincontent

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин загрузки изображений.
 */
object FrescoBinContentPlugin : BasePlugin<FrescoBinContentPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Использовать ли нативный код FrescoLoader для кэширования изображений. */
        var nativeCodeEnabled: Boolean = true

        /** Размер кэша изображений в мегабайтах. */
        var cacheSizeInMB: Int = 100
    }
}
