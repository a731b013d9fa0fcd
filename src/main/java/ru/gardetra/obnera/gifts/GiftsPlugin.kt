/*
 * Registers a gifts plugin that needs no dependencies and no options. It publishes a
 * GiftsFragmentProvider whose implementation adds no members of its own.
 */
package ru.gardetra.obnera.gifts

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.gifts.ui.GiftsFragmentProvider

/**
 * Плагин подарков.
 */
object GiftsPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads giftsFragmentProvider only when it is called, after the object has finished
     * initializing, even though that field is declared below api.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(GiftsFragmentProvider::class.java) { giftsFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val giftsFragmentProvider = object : GiftsFragmentProvider {}
}
