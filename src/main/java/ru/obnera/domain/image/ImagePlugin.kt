/*
 * Exports ImageCommandProvider with one ImageCommandWrapperImpl, created when the plugin object
 * initializes.
 */
package ru.obnera.domain.image

import ru.obnera.domain.image.command.ImageCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин изображений.
 */
object ImagePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ImageCommandProvider::class.java) { imageCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val imageCommandProvider = object : ImageCommandProvider {
        // The wrapper keeps no fields and calls ImageManager.instance() on each subscription, so
        // one instance serves all callers.
        override val wrapper = ImageCommandWrapperImpl()
    }
}
