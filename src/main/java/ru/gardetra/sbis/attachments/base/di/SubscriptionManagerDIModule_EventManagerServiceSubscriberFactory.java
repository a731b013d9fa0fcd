/*
 * Supplies EventManagerServiceSubscriber by delegating to the module's
 * eventManagerServiceSubscriber method. get() takes a Context from its provider and passes it,
 * with the stored module, to the static helper. The helper rejects a null result. The static
 * create and helper let a component either hold this factory or call the module directly.
 */
package ru.gardetra.sbis.attachments.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber;

@DaggerGenerated
public final class SubscriptionManagerDIModule_EventManagerServiceSubscriberFactory implements Factory<EventManagerServiceSubscriber> {
  private final SubscriptionManagerDIModule module;

  /**
   * Queried on every get(), so the Context is resolved at each provision rather than at
   * construction.
   */
  private final Provider<Context> contextProvider;

  public SubscriptionManagerDIModule_EventManagerServiceSubscriberFactory(SubscriptionManagerDIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventManagerServiceSubscriber get() {
    return eventManagerServiceSubscriber(module, contextProvider.get());
  }

  public static SubscriptionManagerDIModule_EventManagerServiceSubscriberFactory create(SubscriptionManagerDIModule module,
      Provider<Context> contextProvider) {
    return new SubscriptionManagerDIModule_EventManagerServiceSubscriberFactory(module, contextProvider);
  }

  public static EventManagerServiceSubscriber eventManagerServiceSubscriber(SubscriptionManagerDIModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // which keeps the binding non-null.
    return Preconditions.checkNotNullFromProvides(instance.eventManagerServiceSubscriber(context));
  }
}
