/*
 * Wraps RatingDetailsMainModule.provideRatingController as a Dagger Factory that needs no input
 * besides the module. Every get() builds a new DependencyProvider over RatingController::instance
 * through the static provide method.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.socnet.generated.RatingController;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMainModule_ProvideRatingControllerFactory implements Factory<DependencyProvider<RatingController>> {
  private final RatingDetailsMainModule module;

  public RatingDetailsMainModule_ProvideRatingControllerFactory(RatingDetailsMainModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<RatingController> get() {
    return provideRatingController(module);
  }

  public static RatingDetailsMainModule_ProvideRatingControllerFactory create(RatingDetailsMainModule module) {
    return new RatingDetailsMainModule_ProvideRatingControllerFactory(module);
  }

  public static DependencyProvider<RatingController> provideRatingController(RatingDetailsMainModule instance) {
    // A null from the module makes checkNotNullFromProvides throw here, rather than pass a missing
    // controller handle to the repository or observer factories.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingController());
  }
}
