/*
 * Creates OptionalFactoryInstanceCreationExpression objects for a ContributionBinding passed on
 * each call. OptionalFactories, the component implementation and the request representations come
 * from three stored providers. get reads all three providers and passes them to newInstance, which
 * casts the factories argument and calls the constructor in the order binding, factories,
 * implementation, representations.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class OptionalFactoryInstanceCreationExpression_Factory {
  public final Provider factoriesProvider;

  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public OptionalFactoryInstanceCreationExpression_Factory(
      Provider<OptionalFactories> factoriesProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    this.factoriesProvider = factoriesProvider;
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
  }

  public static OptionalFactoryInstanceCreationExpression_Factory create(
      Provider<OptionalFactories> factoriesProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    return new OptionalFactoryInstanceCreationExpression_Factory(factoriesProvider, implementationProvider, representationsProvider);
  }

  /**
   * factories is declared as Object and cast to OptionalFactories, so an argument of any other
   * type fails with ClassCastException here.
   */
  public static OptionalFactoryInstanceCreationExpression newInstance(ContributionBinding binding,
      Object factories, ComponentImplementation implementation,
      ComponentRequestRepresentations representations) {
    return new OptionalFactoryInstanceCreationExpression(binding, (OptionalFactories) factories, implementation, representations);
  }

  /**
   * Only the implementation and representations are cast here, because the factories value is cast
   * inside newInstance. All three providers are read on every call.
   */
  public OptionalFactoryInstanceCreationExpression get(ContributionBinding binding) {
    return newInstance(binding, factoriesProvider.get(),
        (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get());
  }
}
