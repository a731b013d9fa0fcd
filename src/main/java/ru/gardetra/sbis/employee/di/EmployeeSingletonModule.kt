/*
 * Provides the singleton-scoped bindings of the employee graph: the employees controller wrapper,
 * a DependencyProvider that returns that same wrapper, a DependencyProvider over the person card
 * controller, and the person card wrapper built on it.
 */
package ru.gardetra.sbis.employee.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.employee.PersonCardControllerWrapperImpl
import ru.gardetra.sbis.employees.generated.PersonCardController
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper
import ru.gardetra.sbis.profile_service.models.employee.EmployeesControllerWrapper

/**
 * Модуль синглтон-компонента сотрудников.
 */
@Module
class EmployeeSingletonModule {

    @Provides
    @Singleton
    fun provideEmployeesControllerWrapper(): EmployeesControllerWrapper = EmployeesControllerWrapper()

    /**
     * The lambda captures the scoped wrapper, so every call of the provider returns the one
     * instance.
     */
    @Provides
    @Singleton
    fun provideEmployeesControllerWrapperDependencyProvider(wrapper: EmployeesControllerWrapper): DependencyProvider<EmployeesControllerWrapper> =
        DependencyProvider { wrapper }

    /**
     * The controller comes from PersonCardController.instance() when the lambda runs, not when
     * this method builds the provider.
     */
    @Provides
    @Singleton
    fun providePersonCardControllerProvider(): DependencyProvider<PersonCardController> =
        DependencyProvider { PersonCardController.instance() }

    /**
     * The wrapper holds the provider, not a controller, so the controller is looked up only when
     * the wrapper asks for it.
     */
    @Provides
    @Singleton
    fun providePersonCardControllerWrapper(controller: DependencyProvider<PersonCardController>): PersonCardControllerWrapper =
        PersonCardControllerWrapperImpl(controller)
}
