/*
 * Wraps RatingDetailsMainModule.provideRatingItemBaseMapper as a Dagger Factory. The themed
 * context arrives through contextProvider, which get() reads on every call before handing it to
 * the module, so each call yields a new RatingItemMapper.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.RatingItemMapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMainModule_ProvideRatingItemBaseMapperFactory implements Factory<RatingItemMapper> {
  private final RatingDetailsMainModule module;

  // Resolved lazily: the context is fetched only when get() runs, not when the factory is created.
  private final Provider<SbisThemedContext> contextProvider;

  public RatingDetailsMainModule_ProvideRatingItemBaseMapperFactory(RatingDetailsMainModule module, Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingItemMapper get() {
    return provideRatingItemBaseMapper(module, contextProvider.get());
  }

  public static RatingDetailsMainModule_ProvideRatingItemBaseMapperFactory create(RatingDetailsMainModule module, Provider<SbisThemedContext> contextProvider) {
    return new RatingDetailsMainModule_ProvideRatingItemBaseMapperFactory(module, contextProvider);
  }

  public static RatingItemMapper provideRatingItemBaseMapper(RatingDetailsMainModule instance, SbisThemedContext context) {
    // A null result throws in checkNotNullFromProvides instead of reaching
    // TopAuthorsRatingDetailsMapper.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingItemBaseMapper(context));
  }
}
