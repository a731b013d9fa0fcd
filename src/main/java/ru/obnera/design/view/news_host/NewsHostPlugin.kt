/*
 * Registers this module as a plugin that exports no features, depends on nothing and takes no
 * customization options, using Unit as the options type.
 */
package ru.obnera.design.view.news_host

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин оформления раздела новостей.
 */
object NewsHostPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = emptySet()

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit
}
