/*
 * Registers the app review module as a plugin that exports no features and needs no dependencies.
 * Its only setting is the trigger in customizationOptions, which stays null unless the application
 * sets it.
 */
package ru.gardetra.sbis.review

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.review.triggers.ReviewTrigger

/**
 * Плагин оценки приложения.
 */
object ReviewPlugin : BasePlugin<ReviewPlugin.CustomizationOptions>() {

    /**
     * The set is empty, so this plugin makes no feature available to other modules.
     */
    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Условие показа оценки приложения; null — оценка не предлагается. */
        var trigger: ReviewTrigger? = null
    }
}
