/*
 * Adapts OptionalRequestRepresentation_Factory to the OptionalRequestRepresentation.a_2 interface.
 * create(binding) forwards to the delegate's get, which fills in the remaining dependencies from
 * its providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class OptionalRequestRepresentation_Factory_Impl implements OptionalRequestRepresentation.a_2 {
  public final OptionalRequestRepresentation_Factory delegateFactory;

  public OptionalRequestRepresentation_Factory_Impl(
      OptionalRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OptionalRequestRepresentation create(ProvisionBinding binding) {
    return delegateFactory.get(binding);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get() on the returned Provider hands
   * back that same adapter.
   */
  public static Provider<OptionalRequestRepresentation.a_2> create(
      OptionalRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new OptionalRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
