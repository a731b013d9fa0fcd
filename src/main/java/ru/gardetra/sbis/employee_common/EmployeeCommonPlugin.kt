/*
 * Publishes the common employee Dagger component as a feature. The component is built on the first
 * request from the common singleton component, which comes from the provider stored by the
 * dependency declaration, together with an empty EmployeeCommonDependency. It stays cached until
 * initialize clears it, and the next request then builds a new one.
 */
package ru.gardetra.sbis.employee_common

import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.employee_common.contact.EmployeeCommonDependency
import ru.gardetra.sbis.employee_common.di.DaggerEmployeeCommonSingletonComponent
import ru.gardetra.sbis.employee_common.di.EmployeeCommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин общих компонентов сотрудников: публикует общий компонент модулей сотрудников.
 */
object EmployeeCommonPlugin : BasePlugin<Unit>() {

    /**
     * Set by the require callback. Because the property is lateinit, building the component before
     * that throws.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /**
     * Null until the first request, and null again after initialize.
     */
    private var component: EmployeeCommonSingletonComponent? = null

    /** Общий компонент; создаётся при первом обращении после запуска приложения. */
    private val employeeCommonSingletonComponent: EmployeeCommonSingletonComponent
        get() = component ?: DaggerEmployeeCommonSingletonComponent.factory()
            .create(commonSingletonComponentProvider.get(), object : EmployeeCommonDependency {})
            .also { component = it }

    /**
     * Each request goes through the caching getter, so callers get the same component until the
     * next initialize.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(EmployeeCommonSingletonComponent::class.java) { employeeCommonSingletonComponent }
    )

    /**
     * The callback only stores the provider, so the common component is read when the employee
     * component is built.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    override val customizationOptions = Unit

    override fun initialize() {
        // After this reset the next request builds a new component and reads the common component
        // from the provider again.
        component = null
    }
}
