/*
 * Dagger factory for PasswordValidator. It keeps a provider of ResourceProvider, and get resolves
 * that provider and hands the result to newInstance, which calls the constructor.
 */
package ru.gardetra.sbis.login.common.utils.validators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.common.util.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PasswordValidator_Factory implements Factory<PasswordValidator> {
  // Resolved on each get rather than at factory construction, so the component decides whether the
  // ResourceProvider instance is shared.
  private final Provider<ResourceProvider> resourceProviderProvider;

  public PasswordValidator_Factory(Provider<ResourceProvider> resourceProviderProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PasswordValidator get() {
    return newInstance(resourceProviderProvider.get());
  }

  // Wraps the component's provider into a new factory; nothing is resolved at this point.
  public static PasswordValidator_Factory create(Provider<ResourceProvider> resourceProviderProvider) {
    return new PasswordValidator_Factory(resourceProviderProvider);
  }

  public static PasswordValidator newInstance(ResourceProvider resourceProvider) {
    return new PasswordValidator(resourceProvider);
  }
}
