/*
 * Builds ProviderInstanceRequestRepresentation objects from a ContributionBinding and a g84
 * request supplied per call. It adds an XProcessingEnv read from the single stored provider.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

import unnamed.g84;

@DaggerGenerated
public final class ProviderInstanceRequestRepresentation_Factory {
  public final Provider envProvider;

  public ProviderInstanceRequestRepresentation_Factory(Provider<XProcessingEnv> envProvider) {
    this.envProvider = envProvider;
  }

  public static ProviderInstanceRequestRepresentation_Factory create(
      Provider<XProcessingEnv> envProvider) {
    return new ProviderInstanceRequestRepresentation_Factory(envProvider);
  }

  /**
   * The request arrives as Object and is cast to g84. A value of another type throws
   * ClassCastException, while null passes unchanged.
   */
  public static ProviderInstanceRequestRepresentation newInstance(ContributionBinding binding,
      Object request, XProcessingEnv env) {
    return new ProviderInstanceRequestRepresentation(binding, (g84) request, env);
  }

  /**
   * The environment provider is consulted on each call, not cached.
   */
  public ProviderInstanceRequestRepresentation get(ContributionBinding binding,
      g84 request) {
    return newInstance(binding, request, (XProcessingEnv) envProvider.get());
  }
}
