/*
 * Creates InjectionOrProvisionProviderCreationExpression objects for a ContributionBinding passed
 * on each call. The component implementation and the request representations come from two stored
 * providers. get reads both providers and passes them with the binding to newInstance, which calls
 * the constructor in the order binding, implementation, representations.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class InjectionOrProvisionProviderCreationExpression_Factory {
  /**
   * The field type is the raw Provider, so get casts the value to ComponentImplementation when it
   * reads it.
   */
  public final Provider implementationProvider;

  /**
   * This is also a raw Provider, and its value is cast to ComponentRequestRepresentations in get.
   */
  public final Provider representationsProvider;

  public InjectionOrProvisionProviderCreationExpression_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
  }

  public static InjectionOrProvisionProviderCreationExpression_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    return new InjectionOrProvisionProviderCreationExpression_Factory(implementationProvider, representationsProvider);
  }

  public static InjectionOrProvisionProviderCreationExpression newInstance(
      ContributionBinding binding, ComponentImplementation implementation,
      ComponentRequestRepresentations representations) {
    return new InjectionOrProvisionProviderCreationExpression(binding, implementation, representations);
  }

  /**
   * Both providers are read again on every call, so two calls return separate objects built from
   * whatever the providers return at that moment.
   */
  public InjectionOrProvisionProviderCreationExpression get(ContributionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get());
  }
}
