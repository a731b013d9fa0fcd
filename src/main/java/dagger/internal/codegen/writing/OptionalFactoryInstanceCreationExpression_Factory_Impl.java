/*
 * Implements OptionalFactoryInstanceCreationExpressionFactory by forwarding create(binding) to the
 * wrapped factory's get, which adds OptionalFactories, the implementation and the representations
 * from its providers. The static create puts one Impl inside an InstanceFactory, so the returned
 * Provider yields that same Impl each time.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class OptionalFactoryInstanceCreationExpression_Factory_Impl implements OptionalFactoryInstanceCreationExpression.OptionalFactoryInstanceCreationExpressionFactory {
  public final OptionalFactoryInstanceCreationExpression_Factory delegateFactory;

  public OptionalFactoryInstanceCreationExpression_Factory_Impl(
      OptionalFactoryInstanceCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OptionalFactoryInstanceCreationExpression create(ContributionBinding binding) {
    // The binding is forwarded unchanged, and each call builds a new expression object.
    return delegateFactory.get(binding);
  }

  public static Provider<OptionalFactoryInstanceCreationExpression.OptionalFactoryInstanceCreationExpressionFactory> create(
      OptionalFactoryInstanceCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new OptionalFactoryInstanceCreationExpression_Factory_Impl(delegateFactory));
  }
}
