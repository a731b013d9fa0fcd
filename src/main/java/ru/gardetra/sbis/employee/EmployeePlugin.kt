package ru.gardetra.sbis.employee

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper

/**
 * Плагин сотрудников.
 */
object EmployeePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PersonCardControllerWrapper.Provider::class.java) { personCardControllerWrapperProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val personCardControllerWrapperProvider = object : PersonCardControllerWrapper.Provider {
        override val personCardControllerWrapper: PersonCardControllerWrapper = object : PersonCardControllerWrapper {}
    }
}
