/*
 * Dagger factory that supplies the subscriber factory. get takes the DependencyProvider from its
 * Provider on each call and passes it, together with the module instance, to the static provide
 * method, which calls the module and checks the result.
 */
package ru.gardetra.sbis.platform_event_manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.platform.generated.EventManagerService;
import ru.gardetra.sbis.toolbox_decl.eventmanager.EventManagerServiceSubscriberFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventManagerModule_ProvideEventManagerServiceSubscriberFactoryFactory implements Factory<EventManagerServiceSubscriberFactory> {
  private final EventManagerModule module;

  private final Provider<DependencyProvider<EventManagerService>> serviceProvider;

  public EventManagerModule_ProvideEventManagerServiceSubscriberFactoryFactory(
      EventManagerModule module, Provider<DependencyProvider<EventManagerService>> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventManagerServiceSubscriberFactory get() {
    // Each get calls the module method again; with no scope, every injection receives a new
    // subscriber factory.
    return provideEventManagerServiceSubscriberFactory(module, serviceProvider.get());
  }

  // Used by the generated component to wire the module and the service provider.
  public static EventManagerModule_ProvideEventManagerServiceSubscriberFactoryFactory create(
      EventManagerModule module, Provider<DependencyProvider<EventManagerService>> serviceProvider) {
    return new EventManagerModule_ProvideEventManagerServiceSubscriberFactoryFactory(module, serviceProvider);
  }

  public static EventManagerServiceSubscriberFactory provideEventManagerServiceSubscriberFactory(
      EventManagerModule instance, DependencyProvider<EventManagerService> service) {
    // checkNotNullFromProvides throws if the module method returned null, which keeps the non-null
    // result that Factory requires.
    return Preconditions.checkNotNullFromProvides(instance.provideEventManagerServiceSubscriberFactory(service));
  }
}
