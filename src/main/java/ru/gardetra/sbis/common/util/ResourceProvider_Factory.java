/*
 * The create method wraps a Context provider, and get asks that provider for a Context on each
 * call and hands it to newInstance. Every get therefore yields a new ResourceProvider, and the
 * factory caches nothing.
 */
package ru.gardetra.sbis.common.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds a ResourceProvider from a Context provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourceProvider_Factory implements Factory<ResourceProvider> {
  private final Provider<Context> contextProvider;

  public ResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourceProvider_Factory(contextProvider);
  }

  /**
   * Builds the object straight from a ready Context, with no provider involved.
   */
  public static ResourceProvider newInstance(Context context) {
    return new ResourceProvider(context);
  }
}
