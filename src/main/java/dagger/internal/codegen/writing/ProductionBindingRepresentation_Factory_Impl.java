/*
 * Adapts ProductionBindingRepresentation_Factory to the ProductionBindingRepresentation.a_2
 * interface, so a representation can be requested with just the ProductionBinding.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProductionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProductionBindingRepresentation_Factory_Impl implements ProductionBindingRepresentation.a_2 {
  public final ProductionBindingRepresentation_Factory delegateFactory;

  public ProductionBindingRepresentation_Factory_Impl(
      ProductionBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductionBindingRepresentation create(ProductionBinding binding) {
    return delegateFactory.get(binding);
  }

  /**
   * InstanceFactory fixes the Provider to this one adapter, so all callers share it and, through
   * it, the same delegate and its providers.
   */
  public static Provider<ProductionBindingRepresentation.a_2> create(
      ProductionBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new ProductionBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
