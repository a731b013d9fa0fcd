/*
 * Wraps RatingDetailsMainModule.provideEventManagerSubscriber as a Dagger Factory. get() delegates
 * to the static provide method with the stored module, so each call yields a fresh no-op
 * subscriber object. create is a plain constructor shortcut.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.gardetra.sbis.mvp.interactor.crudinterface.event.EventManagerServiceSubscriber;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMainModule_ProvideEventManagerSubscriberFactory implements Factory<EventManagerServiceSubscriber> {
  private final RatingDetailsMainModule module;

  public RatingDetailsMainModule_ProvideEventManagerSubscriberFactory(RatingDetailsMainModule module) {
    this.module = module;
  }

  @Override
  public EventManagerServiceSubscriber get() {
    return provideEventManagerSubscriber(module);
  }

  public static RatingDetailsMainModule_ProvideEventManagerSubscriberFactory create(RatingDetailsMainModule module) {
    return new RatingDetailsMainModule_ProvideEventManagerSubscriberFactory(module);
  }

  public static EventManagerServiceSubscriber provideEventManagerSubscriber(RatingDetailsMainModule instance) {
    // checkNotNullFromProvides throws if the module returned null, so callers of get() never see a
    // missing subscriber.
    return Preconditions.checkNotNullFromProvides(instance.provideEventManagerSubscriber());
  }
}
