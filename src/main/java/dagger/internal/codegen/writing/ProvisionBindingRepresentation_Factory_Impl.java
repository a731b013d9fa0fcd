/*
 * Adapts ProvisionBindingRepresentation_Factory to the ProvisionBindingRepresentation.b interface.
 * A representation is requested with just the ProvisionBinding, and the delegate supplies the
 * other eight arguments.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvisionBindingRepresentation_Factory_Impl implements ProvisionBindingRepresentation.b {
  public final ProvisionBindingRepresentation_Factory delegateFactory;

  public ProvisionBindingRepresentation_Factory_Impl(
      ProvisionBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProvisionBindingRepresentation create(ProvisionBinding binding) {
    return delegateFactory.get(binding);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get() on the returned Provider returns
   * that adapter.
   */
  public static Provider<ProvisionBindingRepresentation.b> create(
      ProvisionBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new ProvisionBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
