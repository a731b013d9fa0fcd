/*
 * Dagger factory for DispatcherProvider, which takes no dependencies. Each get call goes through
 * newInstance and builds a new instance; any caching is left to the component that holds the
 * factory.
 */
package ru.gardetra.sbis.login.common.utils.coroutines;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DispatcherProvider_Factory implements Factory<DispatcherProvider> {
  public DispatcherProvider_Factory() {
  }

  @Override
  public DispatcherProvider get() {
    return newInstance();
  }

  public static DispatcherProvider_Factory create() {
    return new DispatcherProvider_Factory();
  }

  // Static entry that both get and generated components use to call the constructor.
  public static DispatcherProvider newInstance() {
    return new DispatcherProvider();
  }
}
