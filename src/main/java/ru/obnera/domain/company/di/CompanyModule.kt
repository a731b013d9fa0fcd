/*
 * Supplies the company domain bindings: a repository over the core company and config managers,
 * the page mapper, the list command built from those two, and the command wrapper built from all
 * three. Every binding is scoped to the component, so the wrapper and the list command receive the
 * same repository and mapper instances. The Context that the mapper needs comes from
 * CommonSingletonComponent.
 */
package ru.obnera.domain.company.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.evlaria.clients.common.generated.CompanyConfigManager
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.CompanyManager
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.company.command.CompanyCommandWrapperImpl
import ru.obnera.domain.company.command.CompanyListCommand
import ru.obnera.domain.company.command.CompanyListMapper
import ru.obnera.domain.company.command.CompanyRepository
import ru.obnera.domain.company.command.CompanyRepositoryImpl
import ru.obnera.models.model.Company
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand

/**
 * Модуль домена компаний: репозиторий над менеджерами ядра, команда списка и обёртка команд.
 */
@Module
internal object CompanyModule {

    /**
     * Each core manager is passed inside a DependencyProvider lambda rather than as an instance()
     * result taken at this point.
     */
    @Provides
    @Singleton
    fun provideRepository(): CompanyRepository = CompanyRepositoryImpl(
        DependencyProvider.create { CompanyManager.instance() },
        DependencyProvider.create { CompanyConfigManager.instance() }
    )

    /**
     * Bound under its full generic type, so injection points must request BaseModelMapper with
     * exactly these two type arguments.
     */
    @Provides
    @Singleton
    fun provideMapper(context: Context): BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>> =
        CompanyListMapper(context)

    /**
     * Takes the scoped repository and mapper, so list loading and mapping use the same objects
     * that the wrapper holds.
     */
    @Provides
    @Singleton
    fun provideListCommand(
        repository: CompanyRepository,
        mapper: BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>>
    ): BaseListObservableCommand<PagedListResult<BaseItem<Company>>, CompanyFilter, DataRefreshedCompanyManagerCallback> =
        CompanyListCommand(repository, mapper)

    @Provides
    @Singleton
    fun provideWrapper(
        repository: CompanyRepository,
        listCommand: BaseListObservableCommand<PagedListResult<BaseItem<Company>>, CompanyFilter, DataRefreshedCompanyManagerCallback>,
        mapper: BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>>
    ): CompanyCommandWrapper = CompanyCommandWrapperImpl(repository, listCommand, mapper)
}
