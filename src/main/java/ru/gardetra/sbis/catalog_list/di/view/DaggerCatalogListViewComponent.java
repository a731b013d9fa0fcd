/*
 * Builds and holds the object graph for one catalog list screen. The Builder collects the parent
 * CatalogListComponent, the Android component, the list params, the view model and a nested
 * container id, checks that all five were set, and creates CatalogListViewComponentImpl. Its
 * constructor wires the providers in initialize(). Most are memoized with DoubleCheck, so the
 * adapter, presenter, router, interactor, scroll helper and clicks wrapper are each built lazily,
 * once per component. Values owned by the parent component are fetched on every request through
 * the small nested Provider classes.
 */
package ru.gardetra.sbis.catalog_list.di.view;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.catalog_list.contract.CatalogListDependency;
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListInteractor;
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListRouterContract;
import ru.gardetra.sbis.catalog_list.contract.internal.CatalogListViewContract;
import ru.gardetra.sbis.catalog_list.di.CatalogListComponent;
import ru.gardetra.sbis.catalog_list.di.DomainCommandProvider;
import ru.gardetra.sbis.catalog_list.presentation.adapter.AdapterClicksWrapper;
import ru.gardetra.sbis.catalog_list.presentation.adapter.CatalogListAdapter;
import ru.gardetra.sbis.catalog_list.presentation.view.CatalogListFragment;
import ru.gardetra.sbis.catalog_list.presentation.view.CatalogListFragment_MembersInjector;
import ru.gardetra.sbis.catalog_list.presentation.viewmodel.CatalogListViewModel;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCatalogListViewComponent {
  private DaggerCatalogListViewComponent() {
  }

  // Each call returns a fresh Builder, so every screen gets its own component and its own set of
  // single instances.
  public static CatalogListViewComponent.Builder builder() {
    return new Builder();
  }

  // Fields stay null until their setter runs, and setting one twice keeps the last value.
  public static final class Builder implements CatalogListViewComponent.Builder {
    private CatalogListComponent catalogListComponent;

    private AndroidComponent androidComponent;

    private CatalogListParams params;

    private CatalogListViewModel catalogListViewModel;

    private Integer nestedContainerId;

    private Builder() {
    }

    @Override
    public Builder component(CatalogListComponent catalogListComponent) {
      this.catalogListComponent = Preconditions.checkNotNull(catalogListComponent);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder params(CatalogListParams p) {
      this.params = Preconditions.checkNotNull(p);
      return this;
    }

    @Override
    public Builder catalogListViewModel(CatalogListViewModel catalogListViewModel) {
      this.catalogListViewModel = Preconditions.checkNotNull(catalogListViewModel);
      return this;
    }

    @Override
    public Builder nestedContainerId(int nestedContainerId) {
      // The int is boxed before the check, so this check cannot fail; build() still requires the
      // setter to have been called, because the field starts as null.
      this.nestedContainerId = Preconditions.checkNotNull(nestedContainerId);
      return this;
    }

    @Override
    public CatalogListViewComponent build() {
      // Each check throws IllegalStateException naming the type whose setter was never called, so
      // a missing input fails here rather than deep inside a provider.
      Preconditions.checkBuilderRequirement(catalogListComponent, CatalogListComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(params, CatalogListParams.class);
      Preconditions.checkBuilderRequirement(catalogListViewModel, CatalogListViewModel.class);
      Preconditions.checkBuilderRequirement(nestedContainerId, Integer.class);
      // A new module is created for each build, so no module instance is shared between
      // components.
      return new CatalogListViewComponentImpl(new CatalogListViewModule(), catalogListComponent, androidComponent, params, catalogListViewModel, nestedContainerId);
    }
  }

  public static final class CatalogListViewComponentImpl implements CatalogListViewComponent {
    private final CatalogListViewComponentImpl catalogListViewComponentImpl = this;

    private final CatalogListComponent catalogListComponent;

    private final CatalogListParams params;

    /**
     * Provider fields are assigned only in initialize() and are not reassigned afterwards.
     */
    private Provider<CatalogListParams> paramsProvider;

    private Provider<AdapterClicksWrapper> provideAdapterClicksWrapper$catalog_list_releaseProvider;

    private Provider<CatalogListAdapter> provideAdapterProvider;

    private Provider<RouterProxy<CatalogListRouterContract>> provideRouterProxy$catalog_list_releaseProvider;

    private Provider<CatalogListInteractor> provideInteractor$catalog_list_releaseProvider;

    private Provider<ScrollHelper> provideScrollHelperProvider;

    private Provider<DomainCommandProvider> getDomainCommandProvider;

    private Provider<CatalogListViewModel> catalogListViewModelProvider;

    private Provider<CatalogListViewContract.Presenter> providePresenter$catalog_list_releaseProvider;

    private Provider<AndroidComponent> androidComponentProvider;

    private Provider<CatalogListDependency> getDependencyProvider;

    private Provider<Integer> getContainerIdProvider;

    private Provider<Integer> nestedContainerIdProvider;

    private Provider<CatalogListRouterContract> provideRouter$catalog_list_releaseProvider;

    private CatalogListViewComponentImpl(CatalogListViewModule catalogListViewModuleParam,
        CatalogListComponent catalogListComponentParam, AndroidComponent androidComponentParam,
        CatalogListParams paramsParam, CatalogListViewModel catalogListViewModelParam,
        Integer nestedContainerIdParam) {
      // These two are kept directly because getDependency() and getParams() read them without
      // going through a provider.
      this.catalogListComponent = catalogListComponentParam;
      this.params = paramsParam;
      initialize(catalogListViewModuleParam, catalogListComponentParam, androidComponentParam, paramsParam, catalogListViewModelParam, nestedContainerIdParam);
    }

    /**
     * Order matters: each provider is created before any factory that takes it. For example,
     * paramsProvider is assigned first because the adapter, presenter and router factories all
     * receive it; passing a field that is still null would make the later get() fail.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CatalogListViewModule catalogListViewModuleParam,
        final CatalogListComponent catalogListComponentParam,
        final AndroidComponent androidComponentParam, final CatalogListParams paramsParam,
        final CatalogListViewModel catalogListViewModelParam, final Integer nestedContainerIdParam) {
      // InstanceFactory hands back the same params object on every get().
      this.paramsProvider = InstanceFactory.create(paramsParam);
      // DoubleCheck builds the wrapper on the first get() and returns that instance afterwards.
      // Because the adapter and presenter factories below receive this same provider, both work
      // with one shared AdapterClicksWrapper.
      this.provideAdapterClicksWrapper$catalog_list_releaseProvider = DoubleCheck.provider(CatalogListViewModule_ProvideAdapterClicksWrapper$catalog_list_releaseFactory.create(catalogListViewModuleParam));
      this.provideAdapterProvider = DoubleCheck.provider(CatalogListViewModule_ProvideAdapterFactory.create(catalogListViewModuleParam, paramsProvider, provideAdapterClicksWrapper$catalog_list_releaseProvider));
      this.provideRouterProxy$catalog_list_releaseProvider = DoubleCheck.provider(CatalogListViewModule_ProvideRouterProxy$catalog_list_releaseFactory.create(catalogListViewModuleParam));
      // Not memoized: every get() asks the parent component again, so the interactor and the
      // presenter each receive whatever the parent returns at that moment.
      this.getDomainCommandProvider = new GetDomainCommandProviderProvider(catalogListComponentParam);
      this.provideInteractor$catalog_list_releaseProvider = DoubleCheck.provider(CatalogListViewModule_ProvideInteractor$catalog_list_releaseFactory.create(catalogListViewModuleParam, getDomainCommandProvider));
      this.provideScrollHelperProvider = DoubleCheck.provider(CatalogListViewModule_ProvideScrollHelperFactory.create(catalogListViewModuleParam));
      this.catalogListViewModelProvider = InstanceFactory.create(catalogListViewModelParam);
      // Nothing is constructed here; the presenter, and through it the router proxy, interactor
      // and scroll helper, are built on the first getPresenter() call.
      this.providePresenter$catalog_list_releaseProvider = DoubleCheck.provider(CatalogListViewModule_ProvidePresenter$catalog_list_releaseFactory.create(catalogListViewModuleParam, paramsProvider, provideRouterProxy$catalog_list_releaseProvider, provideInteractor$catalog_list_releaseProvider, provideScrollHelperProvider, getDomainCommandProvider, provideAdapterClicksWrapper$catalog_list_releaseProvider, catalogListViewModelProvider));
      this.androidComponentProvider = InstanceFactory.create(androidComponentParam);
      this.getDependencyProvider = new GetDependencyProvider(catalogListComponentParam);
      this.getContainerIdProvider = new GetContainerIdProvider(catalogListComponentParam);
      // Kept apart from getContainerIdProvider, because the router factory receives both the
      // parent's container id and this nested id.
      this.nestedContainerIdProvider = InstanceFactory.create(nestedContainerIdParam);
      // The router is built on the first getRouter() call and reused afterwards.
      this.provideRouter$catalog_list_releaseProvider = DoubleCheck.provider(CatalogListViewModule_ProvideRouter$catalog_list_releaseFactory.create(catalogListViewModuleParam, androidComponentProvider, getDependencyProvider, getContainerIdProvider, nestedContainerIdProvider, paramsProvider));
    }

    @Override
    public void inject(CatalogListFragment catalogListFragment) {
      // Injection sets only the fragment's adapter field; the presenter and router are exposed
      // through this component's getters instead.
      injectCatalogListFragment(catalogListFragment);
    }

    @Override
    public CatalogListDependency getDependency() {
      // Goes to the parent directly rather than through getDependencyProvider; a null from the
      // parent raises NullPointerException.
      return Preconditions.checkNotNullFromComponent(catalogListComponent.getDependency());
    }

    @Override
    public CatalogListRouterContract getRouter() {
      return provideRouter$catalog_list_releaseProvider.get();
    }

    @Override
    public CatalogListParams getParams() {
      // Returns the builder's params object itself, the same one that paramsProvider hands to the
      // factories.
      return params;
    }

    @Override
    public CatalogListViewContract.Presenter getPresenter() {
      return providePresenter$catalog_list_releaseProvider.get();
    }

    @CanIgnoreReturnValue
    private CatalogListFragment injectCatalogListFragment(CatalogListFragment instance) {
      // The adapter provider is memoized, so injecting twice, or into two fragments, gives the
      // same adapter instance.
      CatalogListFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      return instance;
    }

    /**
     * Adapts the parent's accessor to Provider so the factories can take it; the call is repeated
     * on every get(), and a null result throws NullPointerException.
     */
    public static final class GetDomainCommandProviderProvider implements Provider<DomainCommandProvider> {
      private final CatalogListComponent catalogListComponent;

      public GetDomainCommandProviderProvider(CatalogListComponent catalogListComponent) {
        this.catalogListComponent = catalogListComponent;
      }

      @Override
      public DomainCommandProvider get() {
        return Preconditions.checkNotNullFromComponent(catalogListComponent.getDomainCommandProvider());
      }
    }

    public static final class GetDependencyProvider implements Provider<CatalogListDependency> {
      private final CatalogListComponent catalogListComponent;

      public GetDependencyProvider(CatalogListComponent catalogListComponent) {
        this.catalogListComponent = catalogListComponent;
      }

      @Override
      public CatalogListDependency get() {
        return Preconditions.checkNotNullFromComponent(catalogListComponent.getDependency());
      }
    }

    public static final class GetContainerIdProvider implements Provider<Integer> {
      private final CatalogListComponent catalogListComponent;

      public GetContainerIdProvider(CatalogListComponent catalogListComponent) {
        this.catalogListComponent = catalogListComponent;
      }

      @Override
      public Integer get() {
        // Unlike the other two adapters, this one passes the value on without a null check.
        return catalogListComponent.getContainerId();
      }
    }
  }
}
