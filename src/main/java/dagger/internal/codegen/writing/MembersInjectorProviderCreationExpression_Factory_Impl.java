/*
 * Implements MembersInjectorProviderCreationExpressionFactory by forwarding create(binding) to the
 * wrapped factory's get, which adds the implementation and representations from its providers. The
 * static create puts one Impl inside an InstanceFactory, so the Provider it returns always yields
 * that same Impl.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectorProviderCreationExpression_Factory_Impl implements MembersInjectorProviderCreationExpression.MembersInjectorProviderCreationExpressionFactory {
  public final MembersInjectorProviderCreationExpression_Factory delegateFactory;

  public MembersInjectorProviderCreationExpression_Factory_Impl(
      MembersInjectorProviderCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MembersInjectorProviderCreationExpression create(ProvisionBinding binding) {
    // The binding is passed through as it is, and each call produces a new expression.
    return delegateFactory.get(binding);
  }

  public static Provider<MembersInjectorProviderCreationExpression.MembersInjectorProviderCreationExpressionFactory> create(
      MembersInjectorProviderCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new MembersInjectorProviderCreationExpression_Factory_Impl(delegateFactory));
  }
}
