/*
 * Supplies SubscriptionManager. Each get() first asks subscriberProvider for an
 * EventManagerServiceSubscriber, which can run the subscriber factory and its Context lookup, and
 * then calls the module's subscriptionManager method through a static helper that rejects null.
 * Because it holds providers rather than instances, the chain is built only when a
 * SubscriptionManager is requested.
 */
package ru.gardetra.sbis.attachments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber;
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager;

@DaggerGenerated
public final class SubscriptionManagerDIModule_SubscriptionManagerFactory implements Factory<SubscriptionManager> {
  private final SubscriptionManagerDIModule module;

  private final Provider<EventManagerServiceSubscriber> subscriberProvider;

  public SubscriptionManagerDIModule_SubscriptionManagerFactory(SubscriptionManagerDIModule module,
      Provider<EventManagerServiceSubscriber> subscriberProvider) {
    this.module = module;
    this.subscriberProvider = subscriberProvider;
  }

  @Override
  public SubscriptionManager get() {
    // The subscriber must exist before the manager is built. Nothing is cached here, so each call
    // requests a subscriber again.
    return subscriptionManager(module, subscriberProvider.get());
  }

  public static SubscriptionManagerDIModule_SubscriptionManagerFactory create(SubscriptionManagerDIModule module,
      Provider<EventManagerServiceSubscriber> subscriberProvider) {
    return new SubscriptionManagerDIModule_SubscriptionManagerFactory(module, subscriberProvider);
  }

  public static SubscriptionManager subscriptionManager(SubscriptionManagerDIModule instance, EventManagerServiceSubscriber subscriber) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.subscriptionManager(subscriber));
  }
}
