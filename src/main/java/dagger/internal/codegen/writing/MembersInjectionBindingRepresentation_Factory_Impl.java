/*
 * Implements MembersInjectionBindingRepresentationFactory by forwarding create(binding) to the
 * wrapped factory's get, which adds the request representation factory from its provider. The
 * static create puts a single Impl inside an InstanceFactory, and the returned Provider hands out
 * that same Impl on each get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.MembersInjectionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectionBindingRepresentation_Factory_Impl implements MembersInjectionBindingRepresentation.MembersInjectionBindingRepresentationFactory {
  public final MembersInjectionBindingRepresentation_Factory delegateFactory;

  public MembersInjectionBindingRepresentation_Factory_Impl(
      MembersInjectionBindingRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MembersInjectionBindingRepresentation create(MembersInjectionBinding binding) {
    // The binding is passed through unchanged, and each call returns a new representation object.
    return delegateFactory.get(binding);
  }

  public static Provider<MembersInjectionBindingRepresentation.MembersInjectionBindingRepresentationFactory> create(
      MembersInjectionBindingRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new MembersInjectionBindingRepresentation_Factory_Impl(delegateFactory));
  }
}
