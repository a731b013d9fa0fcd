/*
 * Builds OptionalRequestRepresentation objects by pairing a caller-supplied ProvisionBinding with
 * three shared dependencies pulled from providers. The constructor only stores the providers. They
 * are read each time get runs, so every new object receives whatever the providers return at that
 * moment.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ProvisionBinding;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@DaggerGenerated
public final class OptionalRequestRepresentation_Factory {
  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public final Provider envProvider;

  public OptionalRequestRepresentation_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<XProcessingEnv> envProvider) {
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
    this.envProvider = envProvider;
  }

  public static OptionalRequestRepresentation_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<XProcessingEnv> envProvider) {
    return new OptionalRequestRepresentation_Factory(implementationProvider, representationsProvider, envProvider);
  }

  /**
   * Passes its four arguments straight to the OptionalRequestRepresentation constructor in the
   * same order, with no checks of its own.
   */
  public static OptionalRequestRepresentation newInstance(ProvisionBinding binding,
      ComponentImplementation componentImplementation,
      ComponentRequestRepresentations componentRequestRepresentations, XProcessingEnv env) {
    return new OptionalRequestRepresentation(binding, componentImplementation, componentRequestRepresentations, env);
  }

  /**
   * The fields are raw Provider types, so each get() result is cast. A provider that yields the
   * wrong type fails here with ClassCastException.
   */
  public OptionalRequestRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get(),
        (XProcessingEnv) envProvider.get());
  }
}
