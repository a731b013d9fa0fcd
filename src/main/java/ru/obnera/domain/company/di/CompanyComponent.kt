/*
 * Dagger component that exposes the company command wrapper, built from CommonSingletonComponent
 * with the CompanyModule bindings.
 */
package ru.obnera.domain.company.di

import dagger.Component
import javax.inject.Singleton
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.gardetra.sbis.common.di.CommonSingletonComponent

/**
 * Компонент домена компаний.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class], modules = [CompanyModule::class])
interface CompanyComponent {

    val wrapper: CompanyCommandWrapper

    @Component.Factory
    interface Factory {
        /**
         * Each call builds a separate graph, so the singletons are shared only within the
         * component it returns.
         */
        fun create(commonSingletonComponent: CommonSingletonComponent): CompanyComponent
    }
}
