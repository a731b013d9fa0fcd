/*
 * Assembles the main screen's view graph. The builder collects the MainComponent, the screen's
 * AndroidComponent, the PushCenter and the autotest-host flag, checks that each was set, and then
 * creates the component. At construction the component wires its providers once. Values from
 * MainComponent are read lazily through lambdas that reject null, builder inputs are wrapped as
 * constant providers, and the router proxy, interactor, presenter, router and click threshold
 * manager are each memoized per component. Injecting MainFragment gives it the presenter, and the
 * remaining accessors hand out the router, dependency, login interface, counters repository and
 * click manager.
 */
package ru.evlaria.clients.brand.presentation.main.di.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import ru.evlaria.clients.brand.presentation.main.contract.MainDependency;
import ru.evlaria.clients.brand.presentation.main.contract.MainInteractor;
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter;
import ru.evlaria.clients.brand.presentation.main.contract.MainViewContract;
import ru.evlaria.clients.brand.presentation.main.di.DomainCommandProvider;
import ru.evlaria.clients.brand.presentation.main.di.MainComponent;
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment;
import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.counter_provider.CountersRepository;
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler;
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService;
import ru.gardetra.sbis.pushnotification.center.PushCenter;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface;
import ru.obnera.application.presentation.intent.SabyClientsClickThresholdManager;
import ru.obnera.domain.utils.feature.AppNetworkService;
import ru.obnera.models.model.City;
import ru.obnera.models.model.CloudStandType;

/**
 * Graph of the brand main screen, built on top of MainComponent with the screen's Android
 * component, its push center and the autotest-host flag.
 */
@DaggerGenerated
public final class DaggerMainViewComponent {
  /**
   * There are no instances; the graph is reached only through builder().
   */
  private DaggerMainViewComponent() {
  }

  /**
   * Each call returns a fresh builder, and each build call creates a separate component with its
   * own memoized presenter, router and interactor.
   */
  public static MainViewComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the four inputs until build; the setters return this for chaining and may be called in
   * any order.
   */
  private static final class Builder implements MainViewComponent.Builder {
    private MainComponent mainComponent;

    private AndroidComponent androidComponent;

    private PushCenter pushCenter;

    /**
     * The flag is boxed so that an unset flag stays null and build can detect it; a primitive
     * would default to false and pass silently.
     */
    private Boolean hasAutotestHost;

    @Override
    public Builder component(MainComponent component) {
      // A null argument throws a NullPointerException immediately, so a bad value surfaces at the
      // setter call rather than later in build.
      this.mainComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent component) {
      this.androidComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder pushCenter(PushCenter pushCenter) {
      this.pushCenter = Preconditions.checkNotNull(pushCenter);
      return this;
    }

    @Override
    public Builder hasAutotestHost(boolean hasAutotestHost) {
      // The primitive is autoboxed, so this check never fails; its only effect is to mark the flag
      // as set.
      this.hasAutotestHost = Preconditions.checkNotNull(hasAutotestHost);
      return this;
    }

    @Override
    public MainViewComponent build() {
      // If any of the four setters was skipped, this throws IllegalStateException naming the
      // missing type; all four inputs are required.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(pushCenter, PushCenter.class);
      Preconditions.checkBuilderRequirement(hasAutotestHost, Boolean.class);
      // A new MainViewModule is created per component. The module has no fields, so it only gives
      // the factories a receiver.
      return new MainViewComponentImpl(new MainViewModule(), mainComponent, androidComponent, pushCenter, hasAutotestHost);
    }
  }

  /**
   * There is one instance per build call, and every memoized object lives as long as this
   * instance.
   */
  private static final class MainViewComponentImpl implements MainViewComponent {
    /**
     * Only the accessors that read MainComponent directly use this field; the providers capture
     * the constructor parameter instead.
     */
    private final MainComponent mainComponent;

    private Provider<RouterProxy<MainRouter>> provideRouterProxyProvider;

    private Provider<MainInteractor> provideInteractorProvider;

    /**
     * This is kept as a field, unlike most MainComponent reads, because getDependency, the
     * presenter factory and the router factory all use it.
     */
    private Provider<MainDependency> getDependencyProvider;

    private Provider<MainViewContract.Presenter> providePresenterProvider;

    private Provider<MainRouter> provideRouterProvider;

    private Provider<SabyClientsClickThresholdManager> provideClickThresholdManagerProvider;

    private MainViewComponentImpl(MainViewModule mainViewModuleParam,
        MainComponent mainComponentParam, AndroidComponent androidComponentParam,
        PushCenter pushCenterParam, Boolean hasAutotestHostParam) {
      this.mainComponent = mainComponentParam;
      // initialize runs inside the constructor, so every provider field is set before any accessor
      // can be called.
      initialize(mainViewModuleParam, mainComponentParam, androidComponentParam, pushCenterParam, hasAutotestHostParam);
    }

    /**
     * Each factory captures the providers it is given, so a provider is assigned before the
     * factories that take it. All screen bindings are single per component.
     */
    private void initialize(final MainViewModule mainViewModuleParam,
        final MainComponent mainComponentParam, final AndroidComponent androidComponentParam,
        final PushCenter pushCenterParam, final Boolean hasAutotestHostParam) {
      // The router proxy is memoized before the presenter factory receives it, so the presenter
      // gets one proxy per component.
      this.provideRouterProxyProvider = DoubleCheck.provider(MainViewModule_ProvideRouterProxy$sbis_uralkorma_24_3225_2_70_releaseFactory.create(mainViewModuleParam));
      // Each lambda calls MainComponent at get time, not now, and throws if the getter returns
      // null. Nothing is cached, so every get repeats the call.
      Provider<DomainCommandProvider> getDomainCommandProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getDomainCommandProvider());
      Provider<LoginInterface> getLoginInterfaceProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getLoginInterface());
      Provider<ApiService> getApiServiceProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getApiService());
      Provider<PublishSubject<String>> getCodeReaderEventSubjectProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getCodeReaderEventSubject());
      // The interactor is memoized before the presenter factory takes its provider, so the
      // presenter shares this single interactor.
      this.provideInteractorProvider = DoubleCheck.provider(MainViewModule_ProvideInteractor$sbis_uralkorma_24_3225_2_70_releaseFactory.create(mainViewModuleParam, getDomainCommandProvider, getLoginInterfaceProvider, getApiServiceProvider, getCodeReaderEventSubjectProvider));
      Provider<Context> getContextProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getContext());
      Provider<AppNetworkService> getAppNetworkServiceProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getAppNetworkService());
      Provider<ResourceProvider> getResourceProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getResourceProvider());
      Provider<BehaviorSubject<CloudStandType>> getChangeStandTypeSubjectProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getChangeStandTypeSubject());
      Provider<BehaviorSubject<Intent>> getIntentChangeEventProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getIntentChangeEvent());
      // Builder inputs were already null-checked by the setters, so they are wrapped as constant
      // providers without a per-call check.
      Provider<PushCenter> pushCenterProvider = InstanceFactory.create(pushCenterParam);
      Provider<AutotestIntentHandler> getAutotestIntentHandlerProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getAutotestIntentHandler());
      Provider<SharedPreferences> getSharedPreferencesProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getSharedPreferences());
      this.getDependencyProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getDependency());
      Provider<Boolean> hasAutotestHostProvider = InstanceFactory.create(hasAutotestHostParam);
      Provider<GlobalInformerInterface> getGlobalInformerInterfaceProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getGlobalInformerInterface());
      Provider<BehaviorSubject<Integer>> getChatCounterEventProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getChatCounterEvent());
      Provider<PublishSubject<City>> getCityChooserCityEventProvider = () -> Preconditions.checkNotNullFromComponent(mainComponentParam.getCityChooserCityEvent());
      // The presenter factory takes fifteen providers in the order of providePresenter's
      // parameters after the module. Because it is memoized, the first get builds the presenter
      // and later gets return that same instance.
      this.providePresenterProvider = DoubleCheck.provider(MainViewModule_ProvidePresenter$sbis_uralkorma_24_3225_2_70_releaseFactory.create(mainViewModuleParam, getContextProvider, getAppNetworkServiceProvider, provideRouterProxyProvider, provideInteractorProvider, getResourceProvider, getChangeStandTypeSubjectProvider, getIntentChangeEventProvider, pushCenterProvider, getAutotestIntentHandlerProvider, getSharedPreferencesProvider, getDependencyProvider, hasAutotestHostProvider, getGlobalInformerInterfaceProvider, getChatCounterEventProvider, getCityChooserCityEventProvider));
      Provider<AndroidComponent> androidComponentProvider = InstanceFactory.create(androidComponentParam);
      // There is no null check here because getContainerId returns a primitive int, which is
      // boxed.
      Provider<Integer> getContainerIdProvider = () -> mainComponentParam.getContainerId();
      // The router shares getDependencyProvider with the presenter, so both read MainDependency
      // from the same MainComponent getter.
      this.provideRouterProvider = DoubleCheck.provider(MainViewModule_ProvideRouter$sbis_uralkorma_24_3225_2_70_releaseFactory.create(mainViewModuleParam, androidComponentProvider, getDependencyProvider, getContainerIdProvider));
      // The click threshold manager depends on nothing else and is likewise single per component.
      this.provideClickThresholdManagerProvider = DoubleCheck.provider(MainViewModule_ProvideClickThresholdManagerFactory.create(mainViewModuleParam));
    }

    /**
     * Only the presenter is set; the same fragment is returned for chaining, and inject discards
     * it.
     */
    @CanIgnoreReturnValue
    private MainFragment injectMainFragment(MainFragment instance) {
      // The presenter provider is DoubleCheck'd: every fragment injected from one component gets
      // the same presenter.
      instance.setInjectedPresenter(providePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MainFragment fragment) {
      injectMainFragment(fragment);
    }

    @Override
    public SabyClientsClickThresholdManager getClickThresholdManager() {
      // This returns the one memoized manager; the first call creates it through the module.
      return provideClickThresholdManagerProvider.get();
    }

    @Override
    public CountersRepository getCountersRepository() {
      // This is not memoized here: each call asks MainComponent again, and the initializer's
      // component answers with its one lazy repository.
      return Preconditions.checkNotNullFromComponent(mainComponent.getCountersRepository());
    }

    @Override
    public MainDependency getDependency() {
      // This goes through the shared provider, so it is null-checked but still reads MainComponent
      // on every call.
      return getDependencyProvider.get();
    }

    @Override
    public LoginInterface getLoginInterface() {
      // This reads MainComponent directly with a null check; the interactor receives the result of
      // the same getter through its own provider.
      return Preconditions.checkNotNullFromComponent(mainComponent.getLoginInterface());
    }

    @Override
    public MainRouter getRouter() {
      // This returns the one memoized router; the first call builds it with this component's
      // AndroidComponent, dependency and container id.
      return provideRouterProvider.get();
    }
  }
}
