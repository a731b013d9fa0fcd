/*
 * Publishes a MultiPickerFragmentProvider as the module's only feature, with no dependencies and
 * no options.
 */
package ru.gardetra.showcase.multipicker

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.multipicker.ui.MultiPickerFragmentProvider

/**
 * Плагин множественного выбора.
 */
object MultiPickerPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads the field only when called; the field is declared below api, so a call
     * during object initialization would get null.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(MultiPickerFragmentProvider::class.java) { multiPickerFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * Overrides nothing, so it relies on the interface's default members.
     */
    private val multiPickerFragmentProvider = object : MultiPickerFragmentProvider {}
}
