/*
 * Wraps TopAuthorsRatingDetailsModule.provideRatingDetailsRootMapper as a Dagger Factory. get()
 * fetches the themed context, the item mapper and the style factory, then has the module build a
 * new TopAuthorsRatingDetailsMapper from the last two. The mapper keeps both collaborators, so
 * every author row it later produces uses this item mapper and this style factory.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails.topauthors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.RatingItemMapper;
import ru.gardetra.sbis.socnet_rating.view.RatingStyleFactory;
import ru.gardetra.sbis.socnet_rating.data.mapper.ratingdetails.TopAuthorsRatingDetailsMapper;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopAuthorsRatingDetailsModule_ProvideRatingDetailsRootMapperFactory implements Factory<TopAuthorsRatingDetailsMapper> {
  private final TopAuthorsRatingDetailsModule module;

  private final Provider<SbisThemedContext> contextProvider;

  private final Provider<RatingItemMapper> itemMapperProvider;

  // Comes from the builder's bound ratingStyleFactory instance, so every mapper built here shares
  // the one RatingStyleFactory that the fragment created.
  private final Provider<RatingStyleFactory> styleFactoryProvider;

  public TopAuthorsRatingDetailsModule_ProvideRatingDetailsRootMapperFactory(TopAuthorsRatingDetailsModule module, Provider<SbisThemedContext> contextProvider, Provider<RatingItemMapper> itemMapperProvider, Provider<RatingStyleFactory> styleFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.itemMapperProvider = itemMapperProvider;
    this.styleFactoryProvider = styleFactoryProvider;
  }

  @Override
  public TopAuthorsRatingDetailsMapper get() {
    // The three providers are read in declaration order on each call and none is cached here, so
    // two get() calls make two mappers.
    return provideRatingDetailsRootMapper(module, contextProvider.get(), itemMapperProvider.get(), styleFactoryProvider.get());
  }

  public static TopAuthorsRatingDetailsModule_ProvideRatingDetailsRootMapperFactory create(TopAuthorsRatingDetailsModule module, Provider<SbisThemedContext> contextProvider, Provider<RatingItemMapper> itemMapperProvider, Provider<RatingStyleFactory> styleFactoryProvider) {
    return new TopAuthorsRatingDetailsModule_ProvideRatingDetailsRootMapperFactory(module, contextProvider, itemMapperProvider, styleFactoryProvider);
  }

  public static TopAuthorsRatingDetailsMapper provideRatingDetailsRootMapper(TopAuthorsRatingDetailsModule instance, SbisThemedContext context, RatingItemMapper itemMapper, RatingStyleFactory styleFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRatingDetailsRootMapper(context, itemMapper, styleFactory));
  }
}
