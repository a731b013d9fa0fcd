/*
 * Wraps RatingDetailsMainModule.provideSubscriptionManager as a Dagger Factory. get() fetches the
 * event subscriber from subscriberProvider and has the module build a new SubscriptionManager
 * around it. With the module's own subscriber binding, that manager is given an object whose
 * subscribe and unsubscribe do nothing.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber;
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMainModule_ProvideSubscriptionManagerFactory implements Factory<SubscriptionManager> {
  private final RatingDetailsMainModule module;

  private final Provider<EventManagerServiceSubscriber> subscriberProvider;

  public RatingDetailsMainModule_ProvideSubscriptionManagerFactory(RatingDetailsMainModule module, Provider<EventManagerServiceSubscriber> subscriberProvider) {
    this.module = module;
    this.subscriberProvider = subscriberProvider;
  }

  @Override
  public SubscriptionManager get() {
    // The subscriber is fetched before the module call, so a failure in its provider stops the
    // manager from being built.
    return provideSubscriptionManager(module, subscriberProvider.get());
  }

  public static RatingDetailsMainModule_ProvideSubscriptionManagerFactory create(RatingDetailsMainModule module, Provider<EventManagerServiceSubscriber> subscriberProvider) {
    return new RatingDetailsMainModule_ProvideSubscriptionManagerFactory(module, subscriberProvider);
  }

  public static SubscriptionManager provideSubscriptionManager(RatingDetailsMainModule instance, EventManagerServiceSubscriber subscriber) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(subscriber));
  }
}
