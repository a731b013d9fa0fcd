/*
 * Wraps RatingDetailsMainModule.provideTopAuthorsCount as a Dagger Factory of boxed Short. Each
 * get() reads the themed context from contextProvider and has the module read the count resource
 * again.
 */
package ru.gardetra.sbis.socnet_rating.di.ratingdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDetailsMainModule_ProvideTopAuthorsCountFactory implements Factory<Short> {
  private final RatingDetailsMainModule module;

  private final Provider<SbisThemedContext> contextProvider;

  public RatingDetailsMainModule_ProvideTopAuthorsCountFactory(RatingDetailsMainModule module, Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Short get() {
    return provideTopAuthorsCount(module, contextProvider.get());
  }

  public static RatingDetailsMainModule_ProvideTopAuthorsCountFactory create(RatingDetailsMainModule module, Provider<SbisThemedContext> contextProvider) {
    return new RatingDetailsMainModule_ProvideTopAuthorsCountFactory(module, contextProvider);
  }

  // The module converts the resource integer with toShort, so a value of 8 stays 8 while one of
  // 40000 becomes -25536 before reaching the repository factory.
  public static Short provideTopAuthorsCount(RatingDetailsMainModule instance, SbisThemedContext context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTopAuthorsCount(context));
  }
}
