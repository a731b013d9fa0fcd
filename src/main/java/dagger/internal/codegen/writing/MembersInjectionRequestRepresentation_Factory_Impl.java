/*
 * Implements MembersInjectionRequestRepresentationFactory by forwarding create(binding) to the
 * wrapped factory's get, which adds the MembersInjectionMethods from its provider. The static
 * create puts one Impl inside an InstanceFactory, so the returned Provider yields that same Impl
 * on every get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.MembersInjectionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectionRequestRepresentation_Factory_Impl implements MembersInjectionRequestRepresentation.MembersInjectionRequestRepresentationFactory {
  public final MembersInjectionRequestRepresentation_Factory delegateFactory;

  public MembersInjectionRequestRepresentation_Factory_Impl(
      MembersInjectionRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MembersInjectionRequestRepresentation create(MembersInjectionBinding binding) {
    // The binding is forwarded unchanged, and each call builds a new request representation.
    return delegateFactory.get(binding);
  }

  public static Provider<MembersInjectionRequestRepresentation.MembersInjectionRequestRepresentationFactory> create(
      MembersInjectionRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new MembersInjectionRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
