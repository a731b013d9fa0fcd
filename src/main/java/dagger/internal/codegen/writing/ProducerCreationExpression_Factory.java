/*
 * Builds ProducerCreationExpression objects from a caller-supplied ContributionBinding plus a
 * ComponentImplementation and ComponentRequestRepresentations taken from stored providers. The
 * static newInstance path bypasses the providers entirely, while get reads both of them on every
 * call.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProducerCreationExpression_Factory {
  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public ProducerCreationExpression_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
  }

  public static ProducerCreationExpression_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    return new ProducerCreationExpression_Factory(implementationProvider, representationsProvider);
  }

  /**
   * Argument order must match the ProducerCreationExpression constructor: binding first, then the
   * component implementation, then the request representations.
   */
  public static ProducerCreationExpression newInstance(ContributionBinding binding,
      ComponentImplementation componentImplementation,
      ComponentRequestRepresentations componentRequestRepresentations) {
    return new ProducerCreationExpression(binding, componentImplementation, componentRequestRepresentations);
  }

  /**
   * Raw Provider fields make get() return Object, hence the casts. A mismatched provider surfaces
   * here as ClassCastException.
   */
  public ProducerCreationExpression get(ContributionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get());
  }
}
