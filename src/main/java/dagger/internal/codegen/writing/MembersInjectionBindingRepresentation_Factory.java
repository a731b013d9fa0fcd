/*
 * Creates MembersInjectionBindingRepresentation objects for a MembersInjectionBinding passed on
 * each call, pairing it with a MembersInjectionRequestRepresentationFactory taken from the stored
 * provider. get reads the provider and hands the binding and the factory to newInstance, which
 * casts the factory and calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.MembersInjectionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectionBindingRepresentation_Factory {
  public final Provider factoryProvider;

  public MembersInjectionBindingRepresentation_Factory(
      Provider<MembersInjectionRequestRepresentation.MembersInjectionRequestRepresentationFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjectionBindingRepresentation_Factory create(
      Provider<MembersInjectionRequestRepresentation.MembersInjectionRequestRepresentationFactory> factoryProvider) {
    return new MembersInjectionBindingRepresentation_Factory(factoryProvider);
  }

  /**
   * factory is declared as Object and cast here, so a value that is not a
   * MembersInjectionRequestRepresentationFactory fails with ClassCastException at this point.
   */
  public static MembersInjectionBindingRepresentation newInstance(MembersInjectionBinding binding,
      Object factory) {
    return new MembersInjectionBindingRepresentation(binding,
        (MembersInjectionRequestRepresentation.MembersInjectionRequestRepresentationFactory) factory);
  }

  public MembersInjectionBindingRepresentation get(MembersInjectionBinding binding) {
    // The factory provider is read on every call, so the result uses whatever factory the provider
    // returns at that moment.
    return newInstance(binding, factoryProvider.get());
  }
}
