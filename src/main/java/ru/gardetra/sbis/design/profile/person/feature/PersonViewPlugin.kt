/*
 * Plugin that publishes one stateless PersonViewComponent instance as its only feature, requires
 * no other features and has no customization options.
 */
package ru.gardetra.sbis.design.profile.person.feature

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин отображения персоны.
 */
object PersonViewPlugin : BasePlugin<Unit>() {

    /**
     * The lambda reads personViewComponent when it is called, not when the set is built.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PersonViewComponent::class.java) { personViewComponent }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val personViewComponent = object : PersonViewComponent {}
}
