/*
 * Implements FrameworkInstanceBindingRepresentation.Factory by forwarding to a
 * FrameworkInstanceBindingRepresentation_Factory. Callers give the ProvisionBinding and the
 * requesting DependencyRequest, while the wrapped factory supplies the eight injected
 * collaborators.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

import unnamed.DependencyRequest;

@DaggerGenerated
public final class FrameworkInstanceBindingRepresentation_Factory_Impl implements FrameworkInstanceBindingRepresentation.Factory {
  public final FrameworkInstanceBindingRepresentation_Factory delegateFactory;

  public FrameworkInstanceBindingRepresentation_Factory_Impl(
      FrameworkInstanceBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FrameworkInstanceBindingRepresentation create(ProvisionBinding binding, DependencyRequest fromRequest) {
    // Both values arrive already typed, so the DependencyRequest cast inside newInstance succeeds
    // on this path.
    return delegateFactory.get(binding, fromRequest);
  }

  public static Provider<FrameworkInstanceBindingRepresentation.Factory> create(
      FrameworkInstanceBindingRepresentation_Factory delegateFactory) {
    // Returns a provider that yields this same adapter on every get.
    return InstanceFactory.create(new FrameworkInstanceBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
