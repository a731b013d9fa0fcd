/*
 * Implements DependencyMethodProviderCreationExpression.Factory by delegating to a
 * DependencyMethodProviderCreationExpression_Factory, so callers supply only the ProvisionBinding.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class DependencyMethodProviderCreationExpression_Factory_Impl implements DependencyMethodProviderCreationExpression.Factory {
  public final DependencyMethodProviderCreationExpression_Factory delegateFactory;

  public DependencyMethodProviderCreationExpression_Factory_Impl(
      DependencyMethodProviderCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DependencyMethodProviderCreationExpression create(ProvisionBinding binding) {
    // Each call reaches the constructor through the delegate, so each call returns a distinct
    // object.
    return delegateFactory.get(binding);
  }

  public static Provider<DependencyMethodProviderCreationExpression.Factory> create(
      DependencyMethodProviderCreationExpression_Factory delegateFactory) {
    // The resulting provider returns this one adapter from every get, so all holders share it.
    return InstanceFactory.create(new DependencyMethodProviderCreationExpression_Factory_Impl(delegateFactory));
  }
}
