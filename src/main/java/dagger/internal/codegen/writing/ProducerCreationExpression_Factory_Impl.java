/*
 * Adapts ProducerCreationExpression_Factory to the ProducerCreationExpression.a_2 interface,
 * turning create(binding) into a call to the delegate's get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProducerCreationExpression_Factory_Impl implements ProducerCreationExpression.a_2 {
  public final ProducerCreationExpression_Factory delegateFactory;

  public ProducerCreationExpression_Factory_Impl(ProducerCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProducerCreationExpression create(ContributionBinding binding) {
    return delegateFactory.get(binding);
  }

  /**
   * InstanceFactory holds the single adapter built here, so every get() on the returned Provider
   * returns that same object and the same delegate behind it.
   */
  public static Provider<ProducerCreationExpression.a_2> create(
      ProducerCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new ProducerCreationExpression_Factory_Impl(delegateFactory));
  }
}
