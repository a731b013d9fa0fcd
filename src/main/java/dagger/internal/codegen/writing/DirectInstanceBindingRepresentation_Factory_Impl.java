/*
 * Implements DirectInstanceBindingRepresentation.Factory by forwarding to a
 * DirectInstanceBindingRepresentation_Factory, so callers pass only the ProvisionBinding and
 * receive a new representation.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class DirectInstanceBindingRepresentation_Factory_Impl implements DirectInstanceBindingRepresentation.Factory {
  public final DirectInstanceBindingRepresentation_Factory delegateFactory;

  public DirectInstanceBindingRepresentation_Factory_Impl(
      DirectInstanceBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DirectInstanceBindingRepresentation create(ProvisionBinding binding) {
    // The values come from providers whose types match the casts in newInstance.
    return delegateFactory.get(binding);
  }

  public static Provider<DirectInstanceBindingRepresentation.Factory> create(
      DirectInstanceBindingRepresentation_Factory delegateFactory) {
    // The provider wraps this single adapter and returns it on each get.
    return InstanceFactory.create(new DirectInstanceBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
