/*
 * Builds the catalog module object graph. Factory.create checks its four arguments and makes
 * CatalogSingletonComponentImpl, which stores them and sets up thirteen memoized providers. Those
 * providers build services from CatalogSingletonDiModule, the module dependencies and the two
 * parent components, and only when first requested. Accessors either read those providers,
 * delegate straight to a parent component, or make a new object per call.
 * presentationCatalogSaleComponentBuilder returns a builder that collects a fragment and list
 * parameters and makes one CatalogSaleComponentImpl per sale screen. That child graph reads the
 * parent's providers, so every sale screen of one catalog graph shares the same data sources,
 * settings and navigation bus.
 */
package ru.gardetra.sbis.catalog;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature;
import ru.gardetra.sbis.catalog.domain.CatalogErrorMessageProvider;
import ru.gardetra.sbis.catalog.domain.CatalogItemProviderImpl;
import ru.gardetra.sbis.catalog.domain.ContentsNomenclatureDataService;
import ru.gardetra.sbis.catalog.domain.ModifierDataService;
import ru.gardetra.sbis.catalog.presentation.module.filter.CatalogUserSettingsDataService;
import ru.gardetra.sbis.catalog.presentation.module.sale.contract.CatalogSaleContract;
import ru.gardetra.sbis.catalog.presentation.module.sale.di.CatalogSaleComponent;
import ru.gardetra.sbis.catalog.presentation.module.sale.di.CatalogSaleDiModule;
import ru.gardetra.sbis.catalog.presentation.module.sale.di.CatalogSaleVMFactory;
import ru.gardetra.sbis.catalog.presentation.module.sale.view.fragment.CatalogReservationFragment;
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource;
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents;
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService;
import ru.gardetra.sbis.catalog_decl.catalog.BarcodeReceiveHandler;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataService;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogCartDataSource;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogExternalNavigationEventsProvider;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemProvider;
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource;
import ru.gardetra.sbis.catalog_decl.catalog.RouterNavigationEvent;
import ru.gardetra.sbis.catalog_decl.warehouse.WarehouseFeature;
import ru.gardetra.sbis.catalog_screens.CatalogScreenSingletonComponent;
import ru.gardetra.sbis.catalog_screens.contract.feature.CatalogScreensFeature;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment_MembersInjector;
import ru.gardetra.sbis.commonstorekeeper.presentation.base.BaseListFragment;
import ru.gardetra.sbis.our_organisations.feature.di.OurOrgFeature;

/**
 * Entry point for the catalog module graph. Instances come only from factory(); each bound value
 * marked @CatalogScope in CatalogSingletonDiModule is made once per graph.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCatalogSingletonComponent {
  // Private and empty, so the class itself is never instantiated and the static factory() is its
  // only entry.
  private DaggerCatalogSingletonComponent() {
  }

  // Every call returns a new Factory, and each create() on it builds a separate graph with its own
  // memoized providers.
  public static CatalogSingletonComponent.Factory factory() {
    return new Factory();
  }

  // Holds no state between create() calls, so one instance could build several independent graphs.
  private static final class Factory implements CatalogSingletonComponent.Factory {
    @Override
    public CatalogSingletonComponent create(CatalogModuleDependencies dependencies,
        CommonSingletonComponent commonComponent,
        CatalogScreenSingletonComponent catalogScreenComponent,
        RouterNavigationEvent routerNavigationEvent) {
      // All arguments are required. A null fails here instead of at first use.
      Preconditions.checkNotNull(dependencies);
      Preconditions.checkNotNull(commonComponent);
      Preconditions.checkNotNull(catalogScreenComponent);
      Preconditions.checkNotNull(routerNavigationEvent);
      // A new CatalogSingletonDiModule is made per graph, so module instances are never shared
      // between graphs. routerNavigationEvent is stored as given and later returned without a
      // provider.
      return new CatalogSingletonComponentImpl(new CatalogSingletonDiModule(), dependencies, commonComponent, catalogScreenComponent, routerNavigationEvent);
    }
  }

  // Holds one graph's inputs and its scoped providers. Parent-component bindings are fetched on
  // each call, while this graph's own scoped bindings go through the DoubleCheck providers set up
  // in initialize().
  private static final class CatalogSingletonComponentImpl implements CatalogSingletonComponent {
    /**
     * Self reference handed to every SwitchingProvider and to the sale builder, so they read this
     * graph's fields and providers at the time get() runs.
     */
    private final CatalogSingletonComponentImpl catalogSingletonComponentImpl = this;

    /**
     * Module whose methods SwitchingProvider calls to build most bindings of this graph.
     */
    private final CatalogSingletonDiModule catalogSingletonDiModule;

    /**
     * Source of the login interface, the current warehouse provider, the navigation bus and the
     * optional warehouse, organisation and barcode features.
     */
    private final CatalogModuleDependencies catalogModuleDependencies;

    private final CommonSingletonComponent commonSingletonComponent;

    private final CatalogScreenSingletonComponent catalogScreenSingletonComponent;

    private final RouterNavigationEvent routerNavigationEvent;

    /**
     * Each of these providers is wrapped in DoubleCheck: the first get() builds the value, and every
     * later get() on the same graph returns that instance (null included for optional features).
     */
    private Provider<ContentsNomenclatureDataService> contentsNomenclatureDataServiceProvider;

    private Provider<ModifierDataService> modifierDataServiceImplProvider;

    private Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider;

    private Provider<WarehouseFeature> provideWarehouseFeatureProvider;

    private Provider<OurOrgFeature> provideOurOrgFeatureProvider;

    private Provider<BarcodeFeature> getBarcodeReaderFeatureProvider;

    private Provider<CatalogUserSettingsDataService> provideCatalogUserSettingsProvider;

    private Provider<CatalogListDataSource> catalogListDataSourceProvider;

    private Provider<CatalogScreensFeature> catalogScreensFeatureProvider;

    private Provider<ExternalNavigationEvents> externalNavigationEventsProvider;

    /**
     * Read only by CatalogSaleComponentImpl.barcodeReceiveHandler, so all sale screens of this
     * graph get the same handler.
     */
    private Provider<BarcodeReceiveHandler> getCatalogBarcodeReceiveHandlerProvider;

    /**
     * Used only by the sale view-model factory.
     */
    private Provider<CatalogErrorMessageProvider> provideErrorMessageProvider;

    /**
     * Also used only by the sale view-model factory; it wraps the cart service of the catalog
     * screens component.
     */
    private Provider<CatalogCartDataSource> catalogCartDataSourceProvider;

    private CatalogSingletonComponentImpl(CatalogSingletonDiModule catalogSingletonDiModuleParam,
        CatalogModuleDependencies dependenciesParam, CommonSingletonComponent commonComponentParam,
        CatalogScreenSingletonComponent catalogScreenComponentParam,
        RouterNavigationEvent routerNavigationEventParam) {
      // The fields are set before initialize runs; the switching providers read them on get().
      this.catalogSingletonDiModule = catalogSingletonDiModuleParam;
      this.catalogModuleDependencies = dependenciesParam;
      this.commonSingletonComponent = commonComponentParam;
      this.catalogScreenSingletonComponent = catalogScreenComponentParam;
      this.routerNavigationEvent = routerNavigationEventParam;
      // Runs after every field is assigned. Since it builds no values, constructing the graph
      // never calls the dependencies or the parent components.
      initialize();
    }

    /**
     * Not memoized: every call asks the catalog screens component, which owns the one service.
     */
    private CatalogDataService catalogDataService() {
      // checkNotNullFromComponent throws NullPointerException if the screens component returns
      // null, so cases 2 and 7 never receive a null service.
      return Preconditions.checkNotNullFromComponent(catalogScreenSingletonComponent.catalogDataService());
    }

    private Context context() {
      // Read only by case 6 for the user settings service; a null context throws
      // NullPointerException at that point.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // initialize only builds providers and creates no values.
      this.contentsNomenclatureDataServiceProvider = DoubleCheck.provider(new SwitchingProvider<ContentsNomenclatureDataService>(catalogSingletonComponentImpl, 0));
      // The order of these assignments does not matter, because providers reach each other only
      // inside get(), after initialize has finished.
      this.modifierDataServiceImplProvider = DoubleCheck.provider(new SwitchingProvider<ModifierDataService>(catalogSingletonComponentImpl, 1));
      this.nomenclatureCardDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<NomenclatureCardDataSource>(catalogSingletonComponentImpl, 2));
      this.provideWarehouseFeatureProvider = DoubleCheck.provider(new SwitchingProvider<WarehouseFeature>(catalogSingletonComponentImpl, 3));
      this.provideOurOrgFeatureProvider = DoubleCheck.provider(new SwitchingProvider<OurOrgFeature>(catalogSingletonComponentImpl, 4));
      this.getBarcodeReaderFeatureProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeFeature>(catalogSingletonComponentImpl, 5));
      this.provideCatalogUserSettingsProvider = DoubleCheck.provider(new SwitchingProvider<CatalogUserSettingsDataService>(catalogSingletonComponentImpl, 6));
      this.catalogListDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogListDataSource>(catalogSingletonComponentImpl, 7));
      this.catalogScreensFeatureProvider = DoubleCheck.provider(new SwitchingProvider<CatalogScreensFeature>(catalogSingletonComponentImpl, 8));
      // The dependencies' default builds a new bus on every call, so it is memoized here: all
      // screens of this graph share one bus.
      this.externalNavigationEventsProvider = DoubleCheck.provider(new SwitchingProvider<ExternalNavigationEvents>(catalogSingletonComponentImpl, 9));
      // May hold null; the sale component exposes it as is.
      this.getCatalogBarcodeReceiveHandlerProvider = DoubleCheck.provider(new SwitchingProvider<BarcodeReceiveHandler>(catalogSingletonComponentImpl, 10));
      this.provideErrorMessageProvider = DoubleCheck.provider(new SwitchingProvider<CatalogErrorMessageProvider>(catalogSingletonComponentImpl, 11));
      this.catalogCartDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<CatalogCartDataSource>(catalogSingletonComponentImpl, 12));
    }

    @Override
    public NomenclatureCardDataSource nomenclatureCardDataSource() {
      // The first call also builds the modifier and contents services that case 2 needs (ids 1 and
      // 0). Later calls return the same data source.
      return nomenclatureCardDataSourceProvider.get();
    }

    @Override
    public CatalogListDataSource catalogListDataSource() {
      // This is the same instance that each sale view-model factory receives, since both read
      // catalogListDataSourceProvider.
      return catalogListDataSourceProvider.get();
    }

    /**
     * The instance bound in Factory.create.
     */
    @Override
    public RouterNavigationEvent routerNavigationEvent() {
      return routerNavigationEvent;
    }

    @Override
    public CatalogUserSettingsDataService catalogUserSettingsDataService() {
      // The first call needs the Context and the login interface; later calls return the cached
      // service.
      return provideCatalogUserSettingsProvider.get();
    }

    @Override
    public CatalogCartDataService catalogCartDataService() {
      // Not cached in this graph: every call asks the catalog screens component. Case 12 passes
      // this result into the cart data source.
      return Preconditions.checkNotNullFromComponent(catalogScreenSingletonComponent.catalogCartDataService());
    }

    /**
     * Unscoped, so each call makes a new provider.
     */
    @Override
    public CatalogItemProvider catalogItemProvider() {
      // Built with no arguments, so it depends on nothing held by this graph.
      return new CatalogItemProviderImpl();
    }

    @Override
    public CatalogExternalNavigationEventsProvider externalNavigationEvents() {
      // The bus from id 9 is returned as CatalogExternalNavigationEventsProvider. It is the same
      // object handed to every sale view-model factory of this graph.
      return externalNavigationEventsProvider.get();
    }

    @Override
    public BarcodeFeature barcodeFeature() {
      // Null when the dependencies supply no barcode feature; that null then comes back on every
      // call.
      return getBarcodeReaderFeatureProvider.get();
    }

    @Override
    public CatalogScreensFeature catalogScreensFeature() {
      return catalogScreensFeatureProvider.get();
    }

    @Override
    public ScrollHelper scrollHelper() {
      // Like resourceProvider(), this is fetched from the common component on every call and
      // throws NullPointerException if that returns null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getScrollHelper());
    }

    @Override
    public WarehouseFeature warehouseFeature() {
      return provideWarehouseFeatureProvider.get();
    }

    @Override
    public OurOrgFeature ourOrgFeature() {
      return provideOurOrgFeatureProvider.get();
    }

    @Override
    public ResourceProvider resourceProvider() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }

    /**
     * Each call returns a fresh builder bound to this graph.
     */
    @Override
    public CatalogSaleComponent.Builder presentationCatalogSaleComponentBuilder() {
      return new CatalogSaleComponentBuilder(catalogSingletonComponentImpl);
    }

    /**
     * Builds the value of one binding by its id; wrapped in DoubleCheck by initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The graph whose fields get() reads. The provider itself holds only this reference and the
       * id.
       */
      private final CatalogSingletonComponentImpl catalogSingletonComponentImpl;

      private final int id;

      SwitchingProvider(CatalogSingletonComponentImpl catalogSingletonComponentImpl, int id) {
        this.catalogSingletonComponentImpl = catalogSingletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        CatalogSingletonComponentImpl c = catalogSingletonComponentImpl;
        // Each case calls one module method with arguments taken from the graph. Scoped arguments
        // come from the graph's providers and are shared, while inline calls build their values
        // only for this one get().
        switch (id) {
          case 0: // ContentsNomenclatureDataService
          return (T) c.catalogSingletonDiModule.contentsNomenclatureDataService();

          case 1: // ModifierDataService
          return (T) c.catalogSingletonDiModule.modifierDataServiceImpl();

          case 2: // NomenclatureCardDataSource
          // Receives the shared modifier (id 1) and contents (id 0) services, the screens
          // component's CatalogDataService and a new NomenclatureCardDependentFragmentsImpl.
          // Because id 2 is memoized, that fragments object is made only once per graph.
          return (T) c.catalogSingletonDiModule.nomenclatureCardDataSource(c.catalogDataService(), c.modifierDataServiceImplProvider.get(), c.contentsNomenclatureDataServiceProvider.get(), new NomenclatureCardDependentFragmentsImpl());

          case 3: // WarehouseFeature, may be null
          // Cases 3 to 5 pass the raw dependencies to the module, which may return null. Casting
          // null to T succeeds.
          return (T) c.catalogSingletonDiModule.provideWarehouseFeatureProvider(c.catalogModuleDependencies);

          case 4: // OurOrgFeature, may be null
          return (T) c.catalogSingletonDiModule.provideOurOrgFeature(c.catalogModuleDependencies);

          case 5: // BarcodeFeature, may be null
          return (T) c.catalogSingletonDiModule.getBarcodeReaderFeature(c.catalogModuleDependencies);

          case 6: // CatalogUserSettingsDataService
          // A null login interface throws NullPointerException here, on first use of the settings,
          // not when the graph is built.
          return (T) c.catalogSingletonDiModule.provideCatalogUserSettingsProvider(c.context(), Preconditions.checkNotNullFromComponent(c.catalogModuleDependencies.getLoginInterface()));

          case 7: // CatalogListDataSource
          // The price-list data source and the excluded-UUIDs provider are module calls made
          // inline, not graph providers. They are built only when case 7 runs, which DoubleCheck
          // limits to once per graph. The current warehouse provider must be non-null.
          return (T) c.catalogSingletonDiModule.catalogListDataSource(c.catalogModuleDependencies, c.catalogDataService(), c.catalogSingletonDiModule.priceListNomenclatureDataSource(c.catalogModuleDependencies), Preconditions.checkNotNullFromComponent(c.catalogModuleDependencies.getCurrentWarehouseProvider()), c.catalogSingletonDiModule.provideExcludedUuidsProvider(c.catalogModuleDependencies));

          case 8: // CatalogScreensFeature
          return (T) c.catalogSingletonDiModule.catalogScreensFeature();

          case 9: // CatalogExternalNavigationEventsProvider
          // Takes the bus straight from the dependencies; a null from them throws
          // NullPointerException.
          return (T) Preconditions.checkNotNullFromComponent(c.catalogModuleDependencies.externalNavigationEvents());

          case 10: // BarcodeReceiveHandler, may be null
          return (T) c.catalogSingletonDiModule.getCatalogBarcodeReceiveHandler(c.catalogModuleDependencies);

          case 11: // CatalogErrorMessageProvider
          // The resource provider comes through resourceProvider(), that is, from the common
          // component.
          return (T) c.catalogSingletonDiModule.provideErrorMessageProvider(c.resourceProvider());

          case 12: // CatalogCartDataSource
          // Combines the module dependencies with the cart service from the catalog screens
          // component, obtained through catalogCartDataService().
          return (T) c.catalogSingletonDiModule.catalogCartDataSource(c.catalogModuleDependencies, c.catalogCartDataService());

          // Reached only for an id outside 0 to 12, and initialize creates none.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the arguments for one CatalogSaleComponent. All four are required; build() throws
  // naming the first one left unset.
  private static final class CatalogSaleComponentBuilder implements CatalogSaleComponent.Builder {
    /**
     * Parent graph that build() passes to the child component.
     */
    private final CatalogSingletonComponentImpl catalogSingletonComponentImpl;

    /**
     * Screen fragment, later passed to CatalogSaleDiModule.viewModel.
     */
    private Fragment with;

    private CatalogFeature.CatalogListDataParams dataParams;

    private CatalogFeature.CatalogListViewConfig viewConfig;

    private Boolean newCart;

    private CatalogSaleComponentBuilder(CatalogSingletonComponentImpl catalogSingletonComponentImpl) {
      this.catalogSingletonComponentImpl = catalogSingletonComponentImpl;
    }

    @Override
    public CatalogSaleComponentBuilder with(Fragment f) {
      // checkNotNull rejects null in each setter. A field is therefore null only while unset,
      // which is how build() tells which argument is missing.
      this.with = Preconditions.checkNotNull(f);
      return this;
    }

    @Override
    public CatalogSaleComponentBuilder dataParams(CatalogFeature.CatalogListDataParams dataParams) {
      this.dataParams = Preconditions.checkNotNull(dataParams);
      return this;
    }

    @Override
    public CatalogSaleComponentBuilder viewConfig(CatalogFeature.CatalogListViewConfig viewConfig) {
      this.viewConfig = Preconditions.checkNotNull(viewConfig);
      return this;
    }

    @Override
    public CatalogSaleComponentBuilder newCart(boolean value) {
      // The primitive is boxed into a Boolean field, which cannot be null here. The field is
      // Boolean so that build() sees null when newCart was never called.
      this.newCart = Preconditions.checkNotNull(value);
      return this;
    }

    @Override
    public CatalogSaleComponent build() {
      // Requirements are checked in declaration order. For example, a builder given only with and
      // dataParams fails at viewConfig and never reaches the newCart check.
      Preconditions.checkBuilderRequirement(with, Fragment.class);
      Preconditions.checkBuilderRequirement(dataParams, CatalogFeature.CatalogListDataParams.class);
      Preconditions.checkBuilderRequirement(viewConfig, CatalogFeature.CatalogListViewConfig.class);
      Preconditions.checkBuilderRequirement(newCart, Boolean.class);
      // Each child graph gets a new CatalogSaleDiModule.
      return new CatalogSaleComponentImpl(catalogSingletonComponentImpl, new CatalogSaleDiModule(), with, dataParams, viewConfig, newCart);
    }
  }

  // One graph per sale screen. The factory and the view model are @PerFeaturLayerScope, so the
  // screen's injections share them.
  private static final class CatalogSaleComponentImpl implements CatalogSaleComponent {
    /**
     * The child reads the parent's providers directly, so catalog-wide services stay shared across
     * sale screens.
     */
    private final CatalogSingletonComponentImpl catalogSingletonComponentImpl;

    private final CatalogSaleDiModule catalogSaleDiModule;

    private final Fragment with;

    private final CatalogFeature.CatalogListDataParams dataParams;

    private final CatalogFeature.CatalogListViewConfig viewConfig;

    private final Boolean newCart;

    private Provider<CatalogSaleVMFactory> catalogSaleVMFactoryProvider;

    private Provider<CatalogSaleContract.ViewModel> viewModelProvider;

    private CatalogSaleComponentImpl(CatalogSingletonComponentImpl catalogSingletonComponentImpl,
        CatalogSaleDiModule catalogSaleDiModuleParam, Fragment withParam,
        CatalogFeature.CatalogListDataParams dataParamsParam,
        CatalogFeature.CatalogListViewConfig viewConfigParam, Boolean newCartParam) {
      this.catalogSingletonComponentImpl = catalogSingletonComponentImpl;
      this.catalogSaleDiModule = catalogSaleDiModuleParam;
      this.with = withParam;
      this.dataParams = dataParamsParam;
      this.viewConfig = viewConfigParam;
      this.newCart = newCartParam;
      // Only wires the two providers; nothing is built until the first inject.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Combines the child's own viewConfig, dataParams and newCart with the parent's list and
      // cart data sources, error messages, navigation bus and user settings. The login interface
      // is read from the dependencies when the factory is first built, and a null one throws
      // NullPointerException.
      this.catalogSaleVMFactoryProvider = DoubleCheck.provider(new Provider<CatalogSaleVMFactory>() {
        @Override
        public CatalogSaleVMFactory get() {
          CatalogSingletonComponentImpl c = catalogSingletonComponentImpl;
          // localRouter wraps the parent's RouterNavigationEvent. Because the factory is memoized,
          // it runs once per child graph.
          return new CatalogSaleVMFactory(
              catalogSaleDiModule.localRouter(c.routerNavigationEvent),
              viewConfig,
              dataParams,
              c.catalogListDataSourceProvider.get(),
              c.catalogCartDataSourceProvider.get(),
              newCart,
              c.provideErrorMessageProvider.get(),
              Preconditions.checkNotNullFromComponent(c.catalogModuleDependencies.getLoginInterface()),
              c.externalNavigationEventsProvider.get(),
              c.provideCatalogUserSettingsProvider.get());
        }
      });
      // Built from the screen's Fragment and the one factory. Memoized, so repeated inject calls
      // on this child, through either method, receive a single view model.
      this.viewModelProvider = DoubleCheck.provider(new Provider<CatalogSaleContract.ViewModel>() {
        @Override
        public CatalogSaleContract.ViewModel get() {
          return catalogSaleDiModule.viewModel(with, catalogSaleVMFactoryProvider.get());
        }
      });
    }

    @Override
    public BarcodeReceiveHandler barcodeReceiveHandler() {
      // Delegates to the parent's memoized handler (id 10). All sale screens of one catalog graph
      // therefore share it, and it may be null.
      return catalogSingletonComponentImpl.getCatalogBarcodeReceiveHandlerProvider.get();
    }

    @Override
    public void inject(BaseListFragment<CatalogSaleContract.ViewModel> catalogFragment) {
      // Only the view model field is set, through the base fragment's members injector. The first
      // inject on this child builds the factory and the view model.
      AbstractFragment_MembersInjector.injectViewModel(catalogFragment, viewModelProvider.get());
    }

    @Override
    public void inject(CatalogReservationFragment catalogFragment) {
      // Receives the same view model as a BaseListFragment injected from this child graph.
      AbstractFragment_MembersInjector.injectViewModel(catalogFragment, viewModelProvider.get());
    }
  }
}
