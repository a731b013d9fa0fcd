/*
 * Dagger factory that builds a PersonCardControllerWrapperImpl around the controller provider. get
 * reads the controller DependencyProvider from controllerProvider, then hands it with the module
 * to the static method, which calls the module and throws on null. No result is kept here, so each
 * get builds a new wrapper.
 */
package ru.gardetra.sbis.employee.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.employees.generated.PersonCardController;
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeSingletonModule_ProvidePersonCardControllerWrapperFactory implements Factory<PersonCardControllerWrapper> {
  // The module instance whose provider method wraps the controller provider.
  private final EmployeeSingletonModule module;

  // Upstream source of the controller DependencyProvider argument.
  private final Provider<DependencyProvider<PersonCardController>> controllerProvider;

  public EmployeeSingletonModule_ProvidePersonCardControllerWrapperFactory(EmployeeSingletonModule module, Provider<DependencyProvider<PersonCardController>> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PersonCardControllerWrapper get() {
    // controllerProvider is read on each get before the module call, so its scoping decides
    // whether wrappers share one controller provider.
    return providePersonCardControllerWrapper(module, controllerProvider.get());
  }

  // Static create is how the graph builds this factory from the module and the controller
  // provider.
  public static EmployeeSingletonModule_ProvidePersonCardControllerWrapperFactory create(EmployeeSingletonModule module, Provider<DependencyProvider<PersonCardController>> controllerProvider) {
    return new EmployeeSingletonModule_ProvidePersonCardControllerWrapperFactory(module, controllerProvider);
  }

  // Static entry point that needs no factory instance, only the module and a ready controller
  // provider.
  public static PersonCardControllerWrapper providePersonCardControllerWrapper(EmployeeSingletonModule instance, DependencyProvider<PersonCardController> controller) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePersonCardControllerWrapper(controller));
  }
}
