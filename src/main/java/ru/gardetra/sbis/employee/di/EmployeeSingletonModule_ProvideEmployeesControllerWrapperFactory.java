/*
 * Dagger factory for EmployeesControllerWrapper. get delegates to the static method, which invokes
 * the module provider and rejects null. It has no dependencies, and it keeps no result between
 * calls, so each get creates a new wrapper.
 */
package ru.gardetra.sbis.employee.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.profile_service.models.employee.EmployeesControllerWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeSingletonModule_ProvideEmployeesControllerWrapperFactory implements Factory<EmployeesControllerWrapper> {
  // The module instance that builds the wrapper.
  private final EmployeeSingletonModule module;

  public EmployeeSingletonModule_ProvideEmployeesControllerWrapperFactory(EmployeeSingletonModule module) {
    this.module = module;
  }

  @Override
  public EmployeesControllerWrapper get() {
    return provideEmployeesControllerWrapper(module);
  }

  // Static create is how the graph builds this factory around the module.
  public static EmployeeSingletonModule_ProvideEmployeesControllerWrapperFactory create(EmployeeSingletonModule module) {
    return new EmployeeSingletonModule_ProvideEmployeesControllerWrapperFactory(module);
  }

  // Static entry point that needs no factory instance; checkNotNullFromProvides throws if the
  // module returns null.
  public static EmployeesControllerWrapper provideEmployeesControllerWrapper(EmployeeSingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesControllerWrapper());
  }
}
