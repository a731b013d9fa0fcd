/*
 * Creates MembersInjectorProviderCreationExpression objects for a ProvisionBinding passed on each
 * call. The component implementation and the request representations come from two stored
 * providers. get reads both providers, casts their values, and passes them with the binding to
 * newInstance, which calls the constructor in the order binding, implementation, representations.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectorProviderCreationExpression_Factory {
  /**
   * Both provider fields are raw types, so get casts each value to ComponentImplementation or
   * ComponentRequestRepresentations.
   */
  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public MembersInjectorProviderCreationExpression_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
  }

  public static MembersInjectorProviderCreationExpression_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    return new MembersInjectorProviderCreationExpression_Factory(implementationProvider, representationsProvider);
  }

  public static MembersInjectorProviderCreationExpression newInstance(ProvisionBinding binding,
      ComponentImplementation implementation,
      ComponentRequestRepresentations representations) {
    return new MembersInjectorProviderCreationExpression(binding, implementation, representations);
  }

  /**
   * Both providers are read on every call, so each expression gets the values they return at that
   * moment.
   */
  public MembersInjectorProviderCreationExpression get(ProvisionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get());
  }
}
