/*
 * Wires the CompanyModule providers into one graph. Each binding is cached on its first use. The
 * wrapper pulls in the list command; the list command pulls in the repository and the mapper; the
 * mapper pulls Context from the common component. Instances come only from factory().create.
 */
package ru.obnera.domain.company.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evlaria.clients.common.generated.CompanyFilter;
import ru.evlaria.clients.common.generated.DataRefreshedCompanyManagerCallback;
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString;
import ru.obnera.domain.company.command.CompanyCommandWrapper;
import ru.obnera.domain.company.command.CompanyRepository;
import ru.obnera.models.model.Company;
import ru.gardetra.sbis.common.data.model.base.BaseItem;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.BaseListObservableCommand;

/**
 * Graph of the company domain: one repository, mapper, list command and command wrapper per component.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCompanyComponent {
  private DaggerCompanyComponent() {
  }

  public static CompanyComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements CompanyComponent.Factory {
    @Override
    public CompanyComponent create(CommonSingletonComponent commonSingletonComponent) {
      // A null common component fails here with a NullPointerException instead of later inside a
      // provider.
      Preconditions.checkNotNull(commonSingletonComponent);
      return new CompanyComponentImpl(commonSingletonComponent);
    }
  }

  private static final class CompanyComponentImpl implements CompanyComponent {
    private Provider<CompanyRepository> provideRepositoryProvider;

    /**
     * Not cached, so each get asks the common component again; only the cached mapper provider
     * reads it, so it runs once per component.
     */
    private Provider<Context> getContextProvider;

    private Provider<BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>>> provideMapperProvider;

    private Provider<BaseListObservableCommand<PagedListResult<BaseItem<Company>>, CompanyFilter, DataRefreshedCompanyManagerCallback>> provideListCommandProvider;

    private Provider<CompanyCommandWrapper> provideWrapperProvider;

    private CompanyComponentImpl(CommonSingletonComponent commonSingletonComponentParam) {
      initialize(commonSingletonComponentParam);
    }

    /**
     * Providers are assigned in dependency order. The lambdas read the earlier fields only when
     * get is called, after initialize has finished.
     */
    private void initialize(final CommonSingletonComponent commonSingletonComponentParam) {
      // DoubleCheck keeps the first result and returns it on later gets, giving one repository per
      // component even across threads.
      this.provideRepositoryProvider = DoubleCheck.provider(CompanyModule.INSTANCE::provideRepository);
      // A null Context from the common component throws at this point.
      this.getContextProvider = () -> Preconditions.checkNotNullFromComponent(commonSingletonComponentParam.getContext());
      this.provideMapperProvider = DoubleCheck.provider(() -> CompanyModule.INSTANCE.provideMapper(getContextProvider.get()));
      this.provideListCommandProvider = DoubleCheck.provider(() -> CompanyModule.INSTANCE.provideListCommand(
          provideRepositoryProvider.get(), provideMapperProvider.get()));
      // The wrapper gets the same repository and mapper instances that the list command already
      // holds.
      this.provideWrapperProvider = DoubleCheck.provider(() -> CompanyModule.INSTANCE.provideWrapper(
          provideRepositoryProvider.get(), provideListCommandProvider.get(), provideMapperProvider.get()));
    }

    @Override
    public CompanyCommandWrapper getWrapper() {
      return provideWrapperProvider.get();
    }
  }
}
