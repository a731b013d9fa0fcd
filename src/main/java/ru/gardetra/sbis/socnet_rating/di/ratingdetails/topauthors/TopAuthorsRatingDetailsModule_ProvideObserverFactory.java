/*
 * Wraps TopAuthorsRatingDetailsModule.provideObserver as a Dagger Factory. get() fetches a
 * controller DependencyProvider and has the module wrap it in a new RatingTopAuthorsObserver.
 * Building the observer does not touch the core; the controller is reached only when an Observable
 * returned by subscribe is itself subscribed.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.socnet.generated.RatingController;
import ru.gardetra.sbis.socnet_rating.data.observer.RatingTopAuthorsObserver;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopAuthorsRatingDetailsModule_ProvideObserverFactory implements Factory<RatingTopAuthorsObserver> {
  private final TopAuthorsRatingDetailsModule module;

  private final Provider<DependencyProvider<RatingController>> controllerProvider;

  public TopAuthorsRatingDetailsModule_ProvideObserverFactory(TopAuthorsRatingDetailsModule module, Provider<DependencyProvider<RatingController>> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public RatingTopAuthorsObserver get() {
    // Each call gives a distinct observer, and the presenter factory asks for one observer per
    // presenter it builds.
    return provideObserver(module, controllerProvider.get());
  }

  public static TopAuthorsRatingDetailsModule_ProvideObserverFactory create(TopAuthorsRatingDetailsModule module, Provider<DependencyProvider<RatingController>> controllerProvider) {
    return new TopAuthorsRatingDetailsModule_ProvideObserverFactory(module, controllerProvider);
  }

  public static RatingTopAuthorsObserver provideObserver(TopAuthorsRatingDetailsModule instance, DependencyProvider<RatingController> controller) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserver(controller));
  }
}
