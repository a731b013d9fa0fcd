package ru.gardetra.sbis.viewer

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viewer.slider.ViewerSliderIntentFactoryImpl

/**
 * Плагин просмотрщиков.
 */
object ViewerPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ViewerSliderIntentFactory::class.java) { ViewerSliderIntentFactoryImpl }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit
}
