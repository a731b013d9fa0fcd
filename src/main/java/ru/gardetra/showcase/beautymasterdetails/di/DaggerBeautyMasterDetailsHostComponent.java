/*
 * Implements BeautyMasterDetailsHostComponent by holding the instances given to its factory and
 * returning them unchanged. factory() gives a Factory whose create checks every argument for null
 * and passes the twelve bound instances to a private implementation class. Each getter of that
 * class returns the matching field. Nothing is built, wrapped or cached beyond these fields, so
 * every read of a component property yields the exact object handed to create.
 */
package ru.gardetra.showcase.beautymasterdetails.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.cart_domain.CartCommandProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider;
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogListFragmentProvider;
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory;
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider;
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider;
import ru.obnera.domain.company.CompanyCommandProvider;
import ru.obnera.domain.favorite_companies.FavoriteCompaniesCommandProvider;
import ru.obnera.domain.image.ImageCommandProvider;
import ru.obnera.domain.utils.feature.AppNetworkService;

/**
 * Component of the master details: serves the instances given to its factory.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBeautyMasterDetailsHostComponent {
  // The constructor is private and the class has only static members, so it serves solely as the
  // holder of factory().
  private DaggerBeautyMasterDetailsHostComponent() {
  }

  // Each call returns a new Factory. Factories have no fields, so separate calls build fully
  // independent components.
  public static BeautyMasterDetailsHostComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BeautyMasterDetailsHostComponent.Factory {
    /**
     * The parameter order follows BeautyMasterDetailsHostComponent.Factory.create, which is how
     * callers in Kotlin supply the instances.
     */
    @Override
    public BeautyMasterDetailsHostComponent create(CommonSingletonComponent commonSingletonComponent,
        ContainerFrameIdProvider containerFrameIdProvider,
        OrderFlowHostFragmentProvider orderFlowHostFragmentProvider,
        CatalogListFragmentProvider catalogListFragmentProvider,
        ViewerSliderIntentFactory viewerSliderIntentFactory,
        CartContentCreatorProvider cartContentCreatorProvider,
        QueueDomainCommandProvider queueDomainCommandProvider,
        CompanyCommandProvider companyCommandProvider,
        FavoriteCompaniesCommandProvider favoriteCompaniesCommandProvider,
        ImageCommandProvider imageCommandProvider,
        CartCommandProvider cartCommandProvider,
        AppNetworkService appNetworkService,
        LoginInterface loginInterface) {
      // checkNotNull throws NullPointerException as soon as an argument is null, so a missing
      // dependency fails when the component is created rather than later, when a getter result is
      // used.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(containerFrameIdProvider);
      Preconditions.checkNotNull(orderFlowHostFragmentProvider);
      Preconditions.checkNotNull(catalogListFragmentProvider);
      Preconditions.checkNotNull(viewerSliderIntentFactory);
      Preconditions.checkNotNull(cartContentCreatorProvider);
      Preconditions.checkNotNull(queueDomainCommandProvider);
      Preconditions.checkNotNull(companyCommandProvider);
      Preconditions.checkNotNull(favoriteCompaniesCommandProvider);
      Preconditions.checkNotNull(imageCommandProvider);
      Preconditions.checkNotNull(cartCommandProvider);
      Preconditions.checkNotNull(appNetworkService);
      Preconditions.checkNotNull(loginInterface);
      // commonSingletonComponent is checked but not stored, because none of the component's
      // properties comes from it. Only the twelve bound instances are handed on, in constructor
      // order.
      return new BeautyMasterDetailsHostComponentImpl(containerFrameIdProvider, orderFlowHostFragmentProvider, catalogListFragmentProvider, viewerSliderIntentFactory, cartContentCreatorProvider, queueDomainCommandProvider, companyCommandProvider, favoriteCompaniesCommandProvider, imageCommandProvider, cartCommandProvider, appNetworkService, loginInterface);
    }
  }

  // This is an immutable holder: each final field is assigned once in the constructor and read by
  // exactly one getter.
  private static final class BeautyMasterDetailsHostComponentImpl implements BeautyMasterDetailsHostComponent {
    private final ContainerFrameIdProvider containerFrameIdProvider;

    private final OrderFlowHostFragmentProvider orderFlowHostFragmentProvider;

    private final CatalogListFragmentProvider catalogListFragmentProvider;

    private final ViewerSliderIntentFactory viewerSliderIntentFactory;

    private final CartContentCreatorProvider cartContentCreatorProvider;

    private final QueueDomainCommandProvider queueDomainCommandProvider;

    private final CompanyCommandProvider companyCommandProvider;

    private final FavoriteCompaniesCommandProvider favoriteCompaniesCommandProvider;

    private final ImageCommandProvider imageCommandProvider;

    private final CartCommandProvider cartCommandProvider;

    private final AppNetworkService appNetworkService;

    private final LoginInterface loginInterface;

    /**
     * Only Factory.create calls this constructor, and it does so after the null checks, so every
     * field is non-null.
     */
    private BeautyMasterDetailsHostComponentImpl(ContainerFrameIdProvider containerFrameIdProviderParam,
        OrderFlowHostFragmentProvider orderFlowHostFragmentProviderParam,
        CatalogListFragmentProvider catalogListFragmentProviderParam,
        ViewerSliderIntentFactory viewerSliderIntentFactoryParam,
        CartContentCreatorProvider cartContentCreatorProviderParam,
        QueueDomainCommandProvider queueDomainCommandProviderParam,
        CompanyCommandProvider companyCommandProviderParam,
        FavoriteCompaniesCommandProvider favoriteCompaniesCommandProviderParam,
        ImageCommandProvider imageCommandProviderParam,
        CartCommandProvider cartCommandProviderParam,
        AppNetworkService appNetworkServiceParam,
        LoginInterface loginInterfaceParam) {
      // Every parameter has a distinct type, so if create passed the arguments in the wrong order,
      // the code would not compile.
      this.containerFrameIdProvider = containerFrameIdProviderParam;
      this.orderFlowHostFragmentProvider = orderFlowHostFragmentProviderParam;
      this.catalogListFragmentProvider = catalogListFragmentProviderParam;
      this.viewerSliderIntentFactory = viewerSliderIntentFactoryParam;
      this.cartContentCreatorProvider = cartContentCreatorProviderParam;
      this.queueDomainCommandProvider = queueDomainCommandProviderParam;
      this.companyCommandProvider = companyCommandProviderParam;
      this.favoriteCompaniesCommandProvider = favoriteCompaniesCommandProviderParam;
      this.imageCommandProvider = imageCommandProviderParam;
      this.cartCommandProvider = cartCommandProviderParam;
      this.appNetworkService = appNetworkServiceParam;
      this.loginInterface = loginInterfaceParam;
    }

    /**
     * The getters implement the interface's Kotlin properties, since from Java a val named x
     * appears as getX(). The host router reads this one on every navigation that needs the app
     * container id.
     */
    @Override
    public ContainerFrameIdProvider getContainerFrameIdProvider() {
      return containerFrameIdProvider;
    }

    @Override
    public OrderFlowHostFragmentProvider getOrderFlowHostFragmentProvider() {
      // The host router asks this provider for the order flow screen it shows on top.
      return orderFlowHostFragmentProvider;
    }

    @Override
    public CatalogListFragmentProvider getCatalogListFragmentProvider() {
      // The host router asks this provider for the fragment of the services tab.
      return catalogListFragmentProvider;
    }

    @Override
    public ViewerSliderIntentFactory getViewerSliderIntentFactory() {
      // The About tab fragment passes this factory to its router, which uses it to build the photo
      // viewer intent.
      return viewerSliderIntentFactory;
    }

    @Override
    public CartContentCreatorProvider getCartContentCreatorProvider() {
      // The host router asks this provider for the content of the cart panel.
      return cartContentCreatorProvider;
    }

    @Override
    public QueueDomainCommandProvider getQueueDomainCommandProvider() {
      // This provider, together with the other command providers and loginInterface returned
      // below, is read by createInteractor, which passes each provider's wrapper to the
      // interactor.
      return queueDomainCommandProvider;
    }

    @Override
    public CompanyCommandProvider getCompanyCommandProvider() {
      return companyCommandProvider;
    }

    @Override
    public FavoriteCompaniesCommandProvider getFavoriteCompaniesCommandProvider() {
      return favoriteCompaniesCommandProvider;
    }

    @Override
    public ImageCommandProvider getImageCommandProvider() {
      return imageCommandProvider;
    }

    @Override
    public CartCommandProvider getCartCommandProvider() {
      return cartCommandProvider;
    }

    @Override
    public AppNetworkService getAppNetworkService() {
      // The host fragment reads this service twice: once for its store factory and once for its
      // controller.
      return appNetworkService;
    }

    @Override
    public LoginInterface getLoginInterface() {
      return loginInterface;
    }
  }
}
