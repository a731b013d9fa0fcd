/*
 * Plugin object that publishes a single DecoratedLinkFeature to the plugin system, with no
 * dependencies and no customization options.
 */
package ru.gardetra.sbis.decorated_link

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature

/**
 * Плагин оформленных ссылок.
 */
object DecoratedLinkPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads the feature property only when it is called, so declaring that property
     * below still yields the same instance on each call after initialization.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DecoratedLinkFeature::class.java) { decoratedLinkFeature }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val decoratedLinkFeature = object : DecoratedLinkFeature {}
}
