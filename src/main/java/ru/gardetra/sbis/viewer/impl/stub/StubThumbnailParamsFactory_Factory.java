/*
 * Dagger factory for StubThumbnailParamsFactory. Each get builds a new instance with the Context
 * its provider returns at that moment, and create only wraps the constructor.
 */
package ru.gardetra.sbis.viewer.impl.stub;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;

@DaggerGenerated
public final class StubThumbnailParamsFactory_Factory implements Factory<StubThumbnailParamsFactory> {
  private final Provider<Context> contextProvider;

  public StubThumbnailParamsFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StubThumbnailParamsFactory get() {
    return new StubThumbnailParamsFactory(contextProvider.get());
  }

  public static StubThumbnailParamsFactory_Factory create(Provider<Context> contextProvider) {
    return new StubThumbnailParamsFactory_Factory(contextProvider);
  }
}
