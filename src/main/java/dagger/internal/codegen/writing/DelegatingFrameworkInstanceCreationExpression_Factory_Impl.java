/*
 * Implements DelegatingFrameworkInstanceCreationExpression.Factory by forwarding each create call
 * to a DelegatingFrameworkInstanceCreationExpression_Factory, which adds the injected
 * collaborators to the binding.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class DelegatingFrameworkInstanceCreationExpression_Factory_Impl implements DelegatingFrameworkInstanceCreationExpression.Factory {
  public final DelegatingFrameworkInstanceCreationExpression_Factory delegateFactory;

  public DelegatingFrameworkInstanceCreationExpression_Factory_Impl(
      DelegatingFrameworkInstanceCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DelegatingFrameworkInstanceCreationExpression create(
      ContributionBinding binding) {
    // Each call yields a new expression object, since the delegate's get always reaches the
    // constructor through newInstance.
    return delegateFactory.get(binding);
  }

  public static Provider<DelegatingFrameworkInstanceCreationExpression.Factory> create(
      DelegatingFrameworkInstanceCreationExpression_Factory delegateFactory) {
    // The provider returned here hands out this one adapter on every get.
    return InstanceFactory.create(new DelegatingFrameworkInstanceCreationExpression_Factory_Impl(delegateFactory));
  }
}
