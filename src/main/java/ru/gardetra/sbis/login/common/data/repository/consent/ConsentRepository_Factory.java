/*
 * Dagger factory for ConsentRepository. It holds a provider of DispatcherProvider, and get
 * resolves that provider and passes the result to newInstance, which calls the constructor.
 */
package ru.gardetra.sbis.login.common.data.repository.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsentRepository_Factory implements Factory<ConsentRepository> {
  // Resolved on each get rather than when the factory is built, so the component decides whether
  // the dispatcher instance is shared.
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ConsentRepository_Factory(Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public ConsentRepository get() {
    return newInstance(dispatcherProviderProvider.get());
  }

  // Wraps the component's provider into a new factory; nothing is resolved at this point.
  public static ConsentRepository_Factory create(Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ConsentRepository_Factory(dispatcherProviderProvider);
  }

  public static ConsentRepository newInstance(DispatcherProvider dispatcherProvider) {
    return new ConsentRepository(dispatcherProvider);
  }
}
