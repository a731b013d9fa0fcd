/*
 * Exposes DependencyMethodProducerCreationExpression_Factory through the
 * DependencyMethodProducerCreationExpression.Factory interface, so callers pass only the binding
 * and the wrapped factory fills in the injected collaborators.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class DependencyMethodProducerCreationExpression_Factory_Impl implements DependencyMethodProducerCreationExpression.Factory {
  public final DependencyMethodProducerCreationExpression_Factory delegateFactory;

  public DependencyMethodProducerCreationExpression_Factory_Impl(
      DependencyMethodProducerCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DependencyMethodProducerCreationExpression create(ContributionBinding binding) {
    // Forwards the binding unchanged; the delegate resolves its providers during this call.
    return delegateFactory.get(binding);
  }

  public static Provider<DependencyMethodProducerCreationExpression.Factory> create(
      DependencyMethodProducerCreationExpression_Factory delegateFactory) {
    // Wraps the adapter in a provider that returns the same adapter every time.
    return InstanceFactory.create(new DependencyMethodProducerCreationExpression_Factory_Impl(delegateFactory));
  }
}
