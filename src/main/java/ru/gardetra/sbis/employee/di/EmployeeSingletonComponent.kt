/*
 * Singleton-scoped Dagger graph that exposes the employees controller wrapper behind a
 * DependencyProvider, and the person card controller wrapper. The builder needs the application
 * context as a bound instance before build.
 */
package ru.gardetra.sbis.employee.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper
import ru.gardetra.sbis.profile_service.models.employee.EmployeesControllerWrapper

/**
 * Синглтон-компонент модуля сотрудников: обёртки контроллеров ядра для других модулей.
 */
@Singleton
@Component(modules = [EmployeeSingletonModule::class])
interface EmployeeSingletonComponent {

    /**
     * Within one graph instance, every read returns the same scoped provider.
     */
    val employeesControllerWrapper: DependencyProvider<EmployeesControllerWrapper>

    val personCardControllerWrapper: PersonCardControllerWrapper

    @Component.Builder
    interface Builder {
        /**
         * appContext must be called before build, since the Context binding has no other source.
         */
        @BindsInstance
        fun appContext(appContext: Context): Builder

        fun build(): EmployeeSingletonComponent
    }
}
