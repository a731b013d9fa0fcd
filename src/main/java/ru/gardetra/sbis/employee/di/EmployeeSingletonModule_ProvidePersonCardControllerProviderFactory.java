/*
 * Dagger factory for the DependencyProvider over PersonCardController. get delegates to the static
 * method, which calls the module and rejects null. It has no upstream dependencies, and each get
 * returns a new DependencyProvider, because nothing is cached here.
 */
package ru.gardetra.sbis.employee.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.employees.generated.PersonCardController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeSingletonModule_ProvidePersonCardControllerProviderFactory implements Factory<DependencyProvider<PersonCardController>> {
  // The module instance whose provider method builds the DependencyProvider.
  private final EmployeeSingletonModule module;

  public EmployeeSingletonModule_ProvidePersonCardControllerProviderFactory(EmployeeSingletonModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<PersonCardController> get() {
    return providePersonCardControllerProvider(module);
  }

  // Static create is how the graph builds this factory around the module.
  public static EmployeeSingletonModule_ProvidePersonCardControllerProviderFactory create(EmployeeSingletonModule module) {
    return new EmployeeSingletonModule_ProvidePersonCardControllerProviderFactory(module);
  }

  // The controller is not fetched here; PersonCardController.instance() runs only when the
  // returned provider's lambda runs.
  public static DependencyProvider<PersonCardController> providePersonCardControllerProvider(EmployeeSingletonModule instance) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePersonCardControllerProvider());
  }
}
