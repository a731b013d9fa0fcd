/*
 * Builds ProviderInstanceSupplier objects for a ProvisionBinding. On every get it takes a
 * ComponentImplementation, a b1 value and an e value from stored providers. The same three
 * provider types are also held by ProductionBindingRepresentation_Factory.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProviderInstanceSupplier_Factory {
  public final Provider implementationProvider;

  public final Provider expressionProvider;

  public final Provider fieldExpressionProvider;

  public ProviderInstanceSupplier_Factory(Provider<ComponentImplementation> implementationProvider,
      Provider<b1> expressionProvider,
      Provider<e> fieldExpressionProvider) {
    this.implementationProvider = implementationProvider;
    this.expressionProvider = expressionProvider;
    this.fieldExpressionProvider = fieldExpressionProvider;
  }

  public static ProviderInstanceSupplier_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<b1> expressionProvider,
      Provider<e> fieldExpressionProvider) {
    return new ProviderInstanceSupplier_Factory(implementationProvider, expressionProvider, fieldExpressionProvider);
  }

  /**
   * The b1 and e arguments arrive as Object and are cast, so a mismatched type fails with
   * ClassCastException before the constructor runs.
   */
  public static ProviderInstanceSupplier newInstance(ProvisionBinding binding,
      ComponentImplementation componentImplementation,
      Object frameworkInstanceCreationExpressionProvider,
      Object fieldRequestRepresentation) {
    return new ProviderInstanceSupplier(binding, componentImplementation, (b1) frameworkInstanceCreationExpressionProvider, (e) fieldRequestRepresentation);
  }

  /**
   * Only the ComponentImplementation result is cast here. The other two provider values pass to
   * newInstance as Object and are cast there.
   */
  public ProviderInstanceSupplier get(ProvisionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(), expressionProvider.get(), fieldExpressionProvider.get());
  }
}
