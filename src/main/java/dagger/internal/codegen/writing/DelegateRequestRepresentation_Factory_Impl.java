/*
 * Adapts DelegateRequestRepresentation_Factory to the DelegateRequestRepresentation.Factory
 * interface, so code that depends on that interface gets instances whose collaborators come from
 * the wrapped factory's providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.spi.model.RequestKind;

import javax.inject.Provider;

@DaggerGenerated
public final class DelegateRequestRepresentation_Factory_Impl implements DelegateRequestRepresentation.Factory {
  public final DelegateRequestRepresentation_Factory delegateFactory;

  public DelegateRequestRepresentation_Factory_Impl(DelegateRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DelegateRequestRepresentation create(ContributionBinding binding,
      RequestKind requestKind) {
    return delegateFactory.get(binding, requestKind);
  }

  public static Provider<DelegateRequestRepresentation.Factory> create(
      DelegateRequestRepresentation_Factory delegateFactory) {
    // InstanceFactory returns this single adapter from every get, so all users of the provider
    // share one adapter and one delegate.
    return InstanceFactory.create(new DelegateRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
