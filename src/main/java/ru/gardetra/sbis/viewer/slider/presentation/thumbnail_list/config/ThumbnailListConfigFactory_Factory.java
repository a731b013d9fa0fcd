/*
 * Builds a new ThumbnailListConfigFactory on every get(), using the Context from the provider. In
 * the slider components, the only Context bound is appContext. create() just wraps the provider.
 */
package ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class ThumbnailListConfigFactory_Factory implements Factory<ThumbnailListConfigFactory> {
  private final Provider<Context> contextProvider;

  public ThumbnailListConfigFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailListConfigFactory get() {
    return new ThumbnailListConfigFactory(contextProvider.get());
  }

  public static ThumbnailListConfigFactory_Factory create(Provider<Context> contextProvider) {
    return new ThumbnailListConfigFactory_Factory(contextProvider);
  }
}
