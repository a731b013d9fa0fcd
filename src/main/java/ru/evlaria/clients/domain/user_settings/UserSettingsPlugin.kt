/*
 * Publishes UserSettingsCommandProvider with no dependencies. The published object adds no
 * members, so consumers get an instance of the marker type only.
 */
package ru.evlaria.clients.domain.user_settings

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин пользовательских настроек.
 */
object UserSettingsPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(UserSettingsCommandProvider::class.java) { userSettingsCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val userSettingsCommandProvider = object : UserSettingsCommandProvider {}
}
