/*
 * Publishes a provider of PersonCardControllerWrapper that reads the wrapper from a Dagger
 * component built on demand with the application as context. The component is cached in component
 * and cleared by initialize, so the next access after initialize builds a new graph.
 */
package ru.gardetra.sbis.employee

import ru.gardetra.sbis.employee.di.DaggerEmployeeSingletonComponent
import ru.gardetra.sbis.employee.di.EmployeeSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper

/**
 * Плагин сотрудников: публикует обёртку контроллера карточек персон своего синглтон-компонента.
 */
object EmployeePlugin : BasePlugin<Unit>() {

    /**
     * Null until the first wrapper request, and null again after initialize.
     */
    private var component: EmployeeSingletonComponent? = null

    /** Синглтон-компонент модуля; создаётся при первом обращении после запуска приложения. */
    private val singletonComponent: EmployeeSingletonComponent
        get() = component ?: DaggerEmployeeSingletonComponent.builder().appContext(application).build().also { component = it }

    /**
     * The feature lambda returns the same provider object on every request.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PersonCardControllerWrapper.Provider::class.java) { personCardControllerWrapperProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val personCardControllerWrapperProvider = object : PersonCardControllerWrapper.Provider {
        // A getter: each read goes through singletonComponent, so after a reset it returns the
        // wrapper from the new graph.
        override val personCardControllerWrapper: PersonCardControllerWrapper
            get() = singletonComponent.personCardControllerWrapper
    }

    override fun initialize() {
        // Only the cache is dropped; wrappers handed out earlier still belong to the old graph.
        component = null
    }
}
