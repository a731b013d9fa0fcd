/*
 * A plugin exposing CityCommandProvider as its only feature. The provider object creates one
 * CityCommandWrapperImpl along with itself, so every caller shares that wrapper.
 */
package ru.obnera.domain.city

import ru.obnera.domain.city.command.CityCommandWrapper
import ru.obnera.domain.city.command.CityCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин городов.
 */
object CityPlugin : BasePlugin<Unit>() {

    /**
     * The lambda defers reading cityCommandProvider, which is initialized after api.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CityCommandProvider::class.java) { cityCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val cityCommandProvider = object : CityCommandProvider {
        override val wrapper: CityCommandWrapper = CityCommandWrapperImpl()
    }
}
