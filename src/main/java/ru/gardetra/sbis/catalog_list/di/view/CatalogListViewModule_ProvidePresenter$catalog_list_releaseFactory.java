/*
 * Creates the catalog list presenter from seven inputs: list parameters, a router proxy, the
 * interactor, a scroll helper, the domain command provider, the adapter click wrapper and the view
 * model. Each input comes from its own provider and is resolved only when get is called, in the
 * order the constructor lists them. The values are then handed to the module's presenter provider
 * method, and the result is null-checked. The adapter factory takes the same click wrapper type,
 * so the presenter and the adapter share one wrapper whenever that provider returns the same
 * instance.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListInteractor;
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract;
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract;
import ru.gardetra.sbis.catalog_list.di.DomainCommandProvider;
import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper;
import ru.gardetra.sbis.catalog_list.presentation.viewmodel.CatalogListViewModel;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.catalog_list.di.view.CatalogListViewScope")
public final class CatalogListViewModule_ProvidePresenter$catalog_list_releaseFactory implements Factory<CatalogListViewContract.Presenter> {
  private final CatalogListViewModule module;

  private final Provider<CatalogListParams> paramsProvider;

  /**
   * The presenter receives a RouterProxy around the router contract type rather than a
   * CatalogListRouterContract directly.
   */
  private final Provider<RouterProxy<CatalogListRouterContract>> routerProxyProvider;

  private final Provider<CatalogListInteractor> interactorProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  /**
   * The same type is also an input of the interactor factory; the presenter gets its own reference
   * alongside the interactor.
   */
  private final Provider<DomainCommandProvider> domainCommandProvider;

  private final Provider<AdapterClicksWrapper> clickWrapperProvider;

  private final Provider<CatalogListViewModel> catalogListViewModelProvider;

  public CatalogListViewModule_ProvidePresenter$catalog_list_releaseFactory(
      CatalogListViewModule module, Provider<CatalogListParams> paramsProvider,
      Provider<RouterProxy<CatalogListRouterContract>> routerProxyProvider,
      Provider<CatalogListInteractor> interactorProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<DomainCommandProvider> domainCommandProvider,
      Provider<AdapterClicksWrapper> clickWrapperProvider,
      Provider<CatalogListViewModel> catalogListViewModelProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
    this.routerProxyProvider = routerProxyProvider;
    this.interactorProvider = interactorProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.domainCommandProvider = domainCommandProvider;
    this.clickWrapperProvider = clickWrapperProvider;
    this.catalogListViewModelProvider = catalogListViewModelProvider;
  }

  @Override
  public CatalogListViewContract.Presenter get() {
    // All seven providers are called on each get, params first and view model last. If any of them
    // throws, the presenter is not built and no later provider is queried.
    return providePresenter$catalog_list_release(module, paramsProvider.get(), routerProxyProvider.get(), interactorProvider.get(), scrollHelperProvider.get(), domainCommandProvider.get(), clickWrapperProvider.get(), catalogListViewModelProvider.get());
  }

  public static CatalogListViewModule_ProvidePresenter$catalog_list_releaseFactory create(
      CatalogListViewModule module, Provider<CatalogListParams> paramsProvider,
      Provider<RouterProxy<CatalogListRouterContract>> routerProxyProvider,
      Provider<CatalogListInteractor> interactorProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<DomainCommandProvider> domainCommandProvider,
      Provider<AdapterClicksWrapper> clickWrapperProvider,
      Provider<CatalogListViewModel> catalogListViewModelProvider) {
    return new CatalogListViewModule_ProvidePresenter$catalog_list_releaseFactory(module, paramsProvider, routerProxyProvider, interactorProvider, scrollHelperProvider, domainCommandProvider, clickWrapperProvider, catalogListViewModelProvider);
  }

  /**
   * Static entry point that takes already-resolved values. It takes the module instance explicitly
   * because the provider method belongs to the module, and it throws if that method returns null.
   */
  public static CatalogListViewContract.Presenter providePresenter$catalog_list_release(
      CatalogListViewModule instance, CatalogListParams params,
      RouterProxy<CatalogListRouterContract> routerProxy, CatalogListInteractor interactor,
      ScrollHelper scrollHelper, DomainCommandProvider domainCommandProvider,
      AdapterClicksWrapper clickWrapper, CatalogListViewModel catalogListViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter$catalog_list_release(params, routerProxy, interactor, scrollHelper, domainCommandProvider, clickWrapper, catalogListViewModel));
  }
}
