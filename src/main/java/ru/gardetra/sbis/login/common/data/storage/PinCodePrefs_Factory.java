/*
 * Dagger factory for PinCodePrefs. get pulls a Context from the held provider and passes it to
 * newInstance, which calls the constructor; create wraps a provider into a new factory.
 */
package ru.gardetra.sbis.login.common.data.storage;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PinCodePrefs_Factory implements Factory<PinCodePrefs> {
  private final Provider<Context> contextProvider;

  public PinCodePrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PinCodePrefs get() {
    // The Context is fetched on every get, so each call builds a new PinCodePrefs over the same
    // named preferences file.
    return newInstance(contextProvider.get());
  }

  public static PinCodePrefs_Factory create(Provider<Context> contextProvider) {
    return new PinCodePrefs_Factory(contextProvider);
  }

  public static PinCodePrefs newInstance(Context context) {
    return new PinCodePrefs(context);
  }
}
