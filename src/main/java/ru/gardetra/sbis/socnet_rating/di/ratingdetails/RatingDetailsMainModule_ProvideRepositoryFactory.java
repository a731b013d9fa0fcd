/*
 * Wraps RatingDetailsMainModule.provideRepository as a Dagger Factory. get() pulls the controller
 * provider and the top-authors count from their own providers, then has the module build a new
 * RatingDetailsRepository with them. Both inputs are read anew on each get(), and the static
 * create and provideRepository methods repeat those steps for callers that already hold the
 * arguments.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.socnet.generated.RatingController;
import ru.gardetra.sbis.socnet_rating.data.repository.RatingDetailsRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMainModule_ProvideRepositoryFactory implements Factory<RatingDetailsRepository> {
  private final RatingDetailsMainModule module;

  private final Provider<DependencyProvider<RatingController>> controllerProvider;

  // Boxed Short, because the module's count binding is a Kotlin Short. It is unboxed again when
  // passed to the module's provideRepository.
  private final Provider<Short> topAuthorsCountProvider;

  public RatingDetailsMainModule_ProvideRepositoryFactory(RatingDetailsMainModule module, Provider<DependencyProvider<RatingController>> controllerProvider, Provider<Short> topAuthorsCountProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.topAuthorsCountProvider = topAuthorsCountProvider;
  }

  @Override
  public RatingDetailsRepository get() {
    // Argument order must match provideRepository: the controller provider comes first, then the
    // count.
    return provideRepository(module, controllerProvider.get(), topAuthorsCountProvider.get());
  }

  public static RatingDetailsMainModule_ProvideRepositoryFactory create(RatingDetailsMainModule module, Provider<DependencyProvider<RatingController>> controllerProvider, Provider<Short> topAuthorsCountProvider) {
    return new RatingDetailsMainModule_ProvideRepositoryFactory(module, controllerProvider, topAuthorsCountProvider);
  }

  public static RatingDetailsRepository provideRepository(RatingDetailsMainModule instance, DependencyProvider<RatingController> controller, Short topAuthorsCount) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(controller, topAuthorsCount));
  }
}
