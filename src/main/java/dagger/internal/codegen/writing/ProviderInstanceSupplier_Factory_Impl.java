/*
 * Adapts ProviderInstanceSupplier_Factory to the ProviderInstanceSupplier.a_2 interface, so
 * callers supply only the ProvisionBinding.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProviderInstanceSupplier_Factory_Impl implements ProviderInstanceSupplier.a_2 {
  public final ProviderInstanceSupplier_Factory delegateFactory;

  public ProviderInstanceSupplier_Factory_Impl(ProviderInstanceSupplier_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProviderInstanceSupplier create(ProvisionBinding binding) {
    return delegateFactory.get(binding);
  }

  /**
   * The result is the Provider type that ProvisionBindingRepresentation_Factory takes as
   * providerInstanceFactoryProvider, and it returns this one adapter on every get().
   */
  public static Provider<ProviderInstanceSupplier.a_2> create(
      ProviderInstanceSupplier_Factory delegateFactory) {
    return InstanceFactory.create(new ProviderInstanceSupplier_Factory_Impl(delegateFactory));
  }
}
