/*
 * Implements InjectionOrProvisionProviderCreationExpressionFactory by forwarding create(binding)
 * to the wrapped factory's get, which adds the component implementation and representations from
 * its providers. The static create puts one Impl inside an InstanceFactory, so the returned
 * Provider yields that same Impl every time.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class InjectionOrProvisionProviderCreationExpression_Factory_Impl implements InjectionOrProvisionProviderCreationExpression.InjectionOrProvisionProviderCreationExpressionFactory {
  public final InjectionOrProvisionProviderCreationExpression_Factory delegateFactory;

  public InjectionOrProvisionProviderCreationExpression_Factory_Impl(InjectionOrProvisionProviderCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public InjectionOrProvisionProviderCreationExpression create(ContributionBinding binding) {
    // The binding is passed through unchanged, and every call builds a new expression object.
    return delegateFactory.get(binding);
  }

  public static Provider<InjectionOrProvisionProviderCreationExpression.InjectionOrProvisionProviderCreationExpressionFactory> create(
      InjectionOrProvisionProviderCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new InjectionOrProvisionProviderCreationExpression_Factory_Impl(delegateFactory));
  }
}
