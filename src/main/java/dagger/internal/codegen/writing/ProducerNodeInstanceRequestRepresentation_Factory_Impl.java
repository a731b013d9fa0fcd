/*
 * Adapts ProducerNodeInstanceRequestRepresentation_Factory to the
 * ProducerNodeInstanceRequestRepresentation.a_2 interface. Callers give a binding and a g84
 * request, and the delegate adds the environment and component implementation from its providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

import unnamed.g84;

@DaggerGenerated
public final class ProducerNodeInstanceRequestRepresentation_Factory_Impl implements ProducerNodeInstanceRequestRepresentation.a_2 {
  public final ProducerNodeInstanceRequestRepresentation_Factory delegateFactory;

  public ProducerNodeInstanceRequestRepresentation_Factory_Impl(
      ProducerNodeInstanceRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards binding and request unchanged and in the same order.
   */
  @Override
  public ProducerNodeInstanceRequestRepresentation create(ContributionBinding binding,
      g84 request) {
    return delegateFactory.get(binding, request);
  }

  /**
   * Returns a Provider that always yields the single adapter created here.
   */
  public static Provider<ProducerNodeInstanceRequestRepresentation.a_2> create(
      ProducerNodeInstanceRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new ProducerNodeInstanceRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
