/*
 * Creates MembersInjectionRequestRepresentation objects for a MembersInjectionBinding passed on
 * each call, together with a MembersInjectionMethods taken from the stored provider. get reads the
 * provider and passes the value to newInstance, which casts it and calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.MembersInjectionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectionRequestRepresentation_Factory {
  public final Provider methodsProvider;

  public MembersInjectionRequestRepresentation_Factory(
      Provider<MembersInjectionMethods> methodsProvider) {
    this.methodsProvider = methodsProvider;
  }

  public static MembersInjectionRequestRepresentation_Factory create(
      Provider<MembersInjectionMethods> methodsProvider) {
    return new MembersInjectionRequestRepresentation_Factory(methodsProvider);
  }

  /**
   * methods is declared as Object and cast to MembersInjectionMethods, so an argument of any other
   * type fails with ClassCastException here.
   */
  public static MembersInjectionRequestRepresentation newInstance(MembersInjectionBinding binding,
      Object methods) {
    return new MembersInjectionRequestRepresentation(binding, (MembersInjectionMethods) methods);
  }

  public MembersInjectionRequestRepresentation get(MembersInjectionBinding binding) {
    // The provider is read on every call, so whether results share one MembersInjectionMethods
    // depends on what the provider returns.
    return newInstance(binding, methodsProvider.get());
  }
}
