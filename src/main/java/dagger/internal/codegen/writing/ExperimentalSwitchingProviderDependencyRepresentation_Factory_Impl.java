/*
 * Implements ExperimentalSwitchingProviderDependencyRepresentation.Factory by forwarding to
 * ExperimentalSwitchingProviderDependencyRepresentation_Factory. Callers supply the
 * ProvisionBinding, and the wrapped factory adds the component implementation, binds type checker
 * and processing environment.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ExperimentalSwitchingProviderDependencyRepresentation_Factory_Impl implements ExperimentalSwitchingProviderDependencyRepresentation.Factory {
  public final ExperimentalSwitchingProviderDependencyRepresentation_Factory delegateFactory;

  public ExperimentalSwitchingProviderDependencyRepresentation_Factory_Impl(
      ExperimentalSwitchingProviderDependencyRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExperimentalSwitchingProviderDependencyRepresentation create(ProvisionBinding binding) {
    // Forwards the binding as is; a new representation comes back on each call.
    return delegateFactory.get(binding);
  }

  public static Provider<ExperimentalSwitchingProviderDependencyRepresentation.Factory> create(
      ExperimentalSwitchingProviderDependencyRepresentation_Factory delegateFactory) {
    // InstanceFactory gives back this same adapter from every get on the returned provider.
    return InstanceFactory.create(new ExperimentalSwitchingProviderDependencyRepresentation_Factory_Impl(delegateFactory));
  }
}
