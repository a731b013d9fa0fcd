/*
 * Adapts SetFactoryCreationExpression_Factory to the SetFactoryCreationExpression.b interface,
 * forwarding create(binding) to the delegate's get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class SetFactoryCreationExpression_Factory_Impl implements SetFactoryCreationExpression.b {
  public final SetFactoryCreationExpression_Factory delegateFactory;

  public SetFactoryCreationExpression_Factory_Impl(SetFactoryCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SetFactoryCreationExpression create(ContributionBinding binding) {
    return delegateFactory.get(binding);
  }

  /**
   * InstanceFactory keeps the single adapter made here, so the returned Provider gives callers
   * that same adapter, and the same delegate, on every get().
   */
  public static Provider<SetFactoryCreationExpression.b> create(
      SetFactoryCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new SetFactoryCreationExpression_Factory_Impl(delegateFactory));
  }
}
