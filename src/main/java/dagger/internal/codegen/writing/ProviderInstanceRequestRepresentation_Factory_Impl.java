/*
 * Adapts ProviderInstanceRequestRepresentation_Factory to the
 * ProviderInstanceRequestRepresentation.a_2 interface. create forwards its binding and g84 request
 * to the delegate, which adds the processing environment.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

import unnamed.g84;

@DaggerGenerated
public final class ProviderInstanceRequestRepresentation_Factory_Impl implements ProviderInstanceRequestRepresentation.a_2 {
  public final ProviderInstanceRequestRepresentation_Factory delegateFactory;

  public ProviderInstanceRequestRepresentation_Factory_Impl(
      ProviderInstanceRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProviderInstanceRequestRepresentation create(ContributionBinding binding,
      g84 request) {
    return delegateFactory.get(binding, request);
  }

  /**
   * The Provider returned here always yields the one adapter built in this call, so repeated get()
   * calls share the same delegate.
   */
  public static Provider<ProviderInstanceRequestRepresentation.a_2> create(
      ProviderInstanceRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new ProviderInstanceRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
