/*
 * Supplies the main screen presenter by pulling fifteen dependencies from their providers and
 * passing them, with the MainViewModule, to the module's providePresenter method. Its inputs
 * include a MainInteractor and a RouterProxy<MainRouter>, the types that the interactor and
 * router-proxy factories in this package return. They also include three BehaviorSubjects and a
 * PublishSubject that carry stand-type, intent, chat-counter and city values. Construction only
 * stores providers, and every get() resolves all of them afresh and calls the module, with no
 * caching in this class. The static provide method can be called directly with ready values and
 * enforces a non-null result.
 */
package ru.evlaria.clients.brand.presentation.main.di.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

import ru.evlaria.clients.brand.presentation.main.contract.MainDependency;
import ru.evlaria.clients.brand.presentation.main.contract.MainInteractor;
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter;
import ru.evlaria.clients.brand.presentation.main.contract.MainViewContract;
import ru.obnera.domain.utils.feature.AppNetworkService;
import ru.obnera.models.model.City;
import ru.obnera.models.model.CloudStandType;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.login.obnera.auth.util.autotest.AutotestIntentHandler;
import ru.gardetra.sbis.pushnotification.center.PushCenter;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface;

@ScopeMetadata("ru.evlaria.clients.brand.presentation.main.di.view.MainViewScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModule_ProvidePresenter$sbis_uralkorma_24_3225_2_70_releaseFactory implements Factory<MainViewContract.Presenter> {
  private final MainViewModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppNetworkService> sabyClientsNetworkServiceProvider;

  private final Provider<RouterProxy<MainRouter>> routerProxyProvider;

  private final Provider<MainInteractor> interactorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // A BehaviorSubject replays its latest item to each new subscriber, unlike the PublishSubject
  // supplied for cities, which forwards only items emitted after subscription.
  private final Provider<BehaviorSubject<CloudStandType>> changeStandTypeProvider;

  private final Provider<BehaviorSubject<Intent>> intentChangeProvider;

  private final Provider<PushCenter> pushCenterProvider;

  private final Provider<AutotestIntentHandler> handlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MainDependency> dependencyProvider;

  // Boxed Boolean provider whose value is unboxed to the primitive hasAutotestHost parameter when
  // get() runs, so a null from this provider raises NullPointerException before the module is
  // reached.
  private final Provider<Boolean> hasAutotestHostProvider;

  private final Provider<GlobalInformerInterface> globalInformerInterfaceProvider;

  private final Provider<BehaviorSubject<Integer>> chatCounterEventProvider;

  // The PublishSubject from this provider passes no earlier city to late subscribers; only items
  // emitted after subscription arrive.
  private final Provider<PublishSubject<City>> cityChooserCityEventProvider;

  // Stores each provider without calling or null-checking it, so a missing or failing binding
  // shows up only when get() runs.
  public MainViewModule_ProvidePresenter$sbis_uralkorma_24_3225_2_70_releaseFactory(
      MainViewModule module, Provider<Context> contextProvider,
      Provider<AppNetworkService> sabyClientsNetworkServiceProvider,
      Provider<RouterProxy<MainRouter>> routerProxyProvider,
      Provider<MainInteractor> interactorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<BehaviorSubject<CloudStandType>> changeStandTypeProvider,
      Provider<BehaviorSubject<Intent>> intentChangeProvider,
      Provider<PushCenter> pushCenterProvider, Provider<AutotestIntentHandler> handlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainDependency> dependencyProvider, Provider<Boolean> hasAutotestHostProvider,
      Provider<GlobalInformerInterface> globalInformerInterfaceProvider,
      Provider<BehaviorSubject<Integer>> chatCounterEventProvider,
      Provider<PublishSubject<City>> cityChooserCityEventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sabyClientsNetworkServiceProvider = sabyClientsNetworkServiceProvider;
    this.routerProxyProvider = routerProxyProvider;
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
    this.changeStandTypeProvider = changeStandTypeProvider;
    this.intentChangeProvider = intentChangeProvider;
    this.pushCenterProvider = pushCenterProvider;
    this.handlerProvider = handlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dependencyProvider = dependencyProvider;
    this.hasAutotestHostProvider = hasAutotestHostProvider;
    this.globalInformerInterfaceProvider = globalInformerInterfaceProvider;
    this.chatCounterEventProvider = chatCounterEventProvider;
    this.cityChooserCityEventProvider = cityChooserCityEventProvider;
  }

  @Override
  public MainViewContract.Presenter get() {
    // Providers are queried left to right in parameter order, and the Boolean is unboxed here. If
    // any provider throws, no presenter is built and the remaining providers are not queried.
    return providePresenter$sbis_uralkorma_24_3225_2_70_release(module, contextProvider.get(), sabyClientsNetworkServiceProvider.get(), routerProxyProvider.get(), interactorProvider.get(), resourceProvider.get(), changeStandTypeProvider.get(), intentChangeProvider.get(), pushCenterProvider.get(), handlerProvider.get(), sharedPreferencesProvider.get(), dependencyProvider.get(), hasAutotestHostProvider.get(), globalInformerInterfaceProvider.get(), chatCounterEventProvider.get(), cityChooserCityEventProvider.get());
  }

  // Static counterpart of the constructor; it stores the same sixteen references and resolves
  // nothing.
  public static MainViewModule_ProvidePresenter$sbis_uralkorma_24_3225_2_70_releaseFactory create(
      MainViewModule module, Provider<Context> contextProvider,
      Provider<AppNetworkService> sabyClientsNetworkServiceProvider,
      Provider<RouterProxy<MainRouter>> routerProxyProvider,
      Provider<MainInteractor> interactorProvider, Provider<ResourceProvider> resourceProvider,
      Provider<BehaviorSubject<CloudStandType>> changeStandTypeProvider,
      Provider<BehaviorSubject<Intent>> intentChangeProvider,
      Provider<PushCenter> pushCenterProvider, Provider<AutotestIntentHandler> handlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MainDependency> dependencyProvider, Provider<Boolean> hasAutotestHostProvider,
      Provider<GlobalInformerInterface> globalInformerInterfaceProvider,
      Provider<BehaviorSubject<Integer>> chatCounterEventProvider,
      Provider<PublishSubject<City>> cityChooserCityEventProvider) {
    return new MainViewModule_ProvidePresenter$sbis_uralkorma_24_3225_2_70_releaseFactory(module, contextProvider, sabyClientsNetworkServiceProvider, routerProxyProvider, interactorProvider, resourceProvider, changeStandTypeProvider, intentChangeProvider, pushCenterProvider, handlerProvider, sharedPreferencesProvider, dependencyProvider, hasAutotestHostProvider, globalInformerInterfaceProvider, chatCounterEventProvider, cityChooserCityEventProvider);
  }

  // Usable without a factory instance when all fifteen values are already at hand; the boolean
  // parameter means a primitive, not a provider, must be supplied here.
  public static MainViewContract.Presenter providePresenter$sbis_uralkorma_24_3225_2_70_release(
      MainViewModule instance, Context context,
      AppNetworkService sabyClientsNetworkService, RouterProxy<MainRouter> routerProxy,
      MainInteractor interactor, ResourceProvider resourceProvider,
      BehaviorSubject<CloudStandType> changeStandTypeSubject,
      BehaviorSubject<Intent> intentChangeSubject, PushCenter pushCenter,
      AutotestIntentHandler handler, SharedPreferences sharedPreferences,
      MainDependency dependency, boolean hasAutotestHost,
      GlobalInformerInterface globalInformerInterface,
      BehaviorSubject<Integer> chatCounterEventSubject,
      PublishSubject<City> cityChooserCityEventSubject) {
    // A null presenter from the module becomes a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter$sbis_uralkorma_24_3225_2_70_release(context, sabyClientsNetworkService, routerProxy, interactor, resourceProvider, changeStandTypeSubject, intentChangeSubject, pushCenter, handler, sharedPreferences, dependency, hasAutotestHost, globalInformerInterface, chatCounterEventSubject, cityChooserCityEventSubject));
  }
}
