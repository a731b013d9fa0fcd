/*
 * Registers the viewer module as a plugin. It publishes ViewerSliderIntentFactoryImpl as the
 * ViewerSliderIntentFactory feature and, through an optional dependency, collects a provider for
 * each module's ViewerFacade.
 */
package ru.gardetra.sbis.viewer

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viewer.slider.ViewerSliderIntentFactoryImpl

/**
 * Плагин просмотрщиков.
 */
object ViewerPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ViewerSliderIntentFactory::class.java) { ViewerSliderIntentFactoryImpl }
    )

    override val dependency: Dependency = Dependency.Builder()
        .optional(ViewerFacade::class.java) { viewerFacadeProviders += it }
        .build()

    /**
     * The dependency callback appends to this list. viewerFacades calls get on every provider
     * again each time it is read.
     */
    private val viewerFacadeProviders = mutableListOf<FeatureProvider<ViewerFacade>>()

    /** Просмотрщики модулей приложения. */
    internal val viewerFacades: List<ViewerFacade> get() = viewerFacadeProviders.map { it.get() }

    override val customizationOptions = Unit
}
