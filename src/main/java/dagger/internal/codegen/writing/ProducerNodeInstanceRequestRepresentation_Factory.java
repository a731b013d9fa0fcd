/*
 * Builds ProducerNodeInstanceRequestRepresentation objects from a ContributionBinding and a g84
 * request given per call. It adds an XProcessingEnv and a ComponentImplementation read from stored
 * providers each time get runs.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

import unnamed.g84;

@DaggerGenerated
public final class ProducerNodeInstanceRequestRepresentation_Factory {
  public final Provider envProvider;

  public final Provider implementationProvider;

  public ProducerNodeInstanceRequestRepresentation_Factory(Provider<XProcessingEnv> envProvider,
      Provider<ComponentImplementation> implementationProvider) {
    this.envProvider = envProvider;
    this.implementationProvider = implementationProvider;
  }

  public static ProducerNodeInstanceRequestRepresentation_Factory create(
      Provider<XProcessingEnv> envProvider, Provider<ComponentImplementation> implementationProvider) {
    return new ProducerNodeInstanceRequestRepresentation_Factory(envProvider, implementationProvider);
  }

  /**
   * The request is typed Object and cast to g84, so another type fails with ClassCastException.
   * env comes before componentImplementation here, matching the target constructor.
   */
  public static ProducerNodeInstanceRequestRepresentation newInstance(ContributionBinding binding,
      Object request, XProcessingEnv env, ComponentImplementation componentImplementation) {
    return new ProducerNodeInstanceRequestRepresentation(binding, (g84) request, env, componentImplementation);
  }

  /**
   * Both providers are read afresh on every call, and their results are cast from Object.
   */
  public ProducerNodeInstanceRequestRepresentation get(ContributionBinding binding,
      g84 request) {
    return newInstance(binding, request, (XProcessingEnv) envProvider.get(),
        (ComponentImplementation) implementationProvider.get());
  }
}
