/*
 * Declares the models plugin, which exposes no features, depends on nothing and carries only a
 * brandConfig flag that starts false.
 */
package ru.obnera.models

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин моделей приложения.
 */
object ModelsPlugin : BasePlugin<ModelsPlugin.CustomizationOptions>() {

    /**
     * Because this set is empty, other plugins cannot obtain any feature from this one.
     */
    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Конфигурация моделей для бренда. */
        var brandConfig: Boolean = false
    }
}
