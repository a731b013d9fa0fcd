/*
 * Dagger factory for the DependencyProvider of the employees controller wrapper. Each get first
 * pulls the wrapper from wrapperProvider, then passes it with the module to the static method,
 * which calls the module and rejects a null result. This class keeps no result, so each get calls
 * the module again and builds a new DependencyProvider.
 */
package ru.gardetra.sbis.employee.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.profile_service.models.employee.EmployeesControllerWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeSingletonModule_ProvideEmployeesControllerWrapperDependencyProviderFactory implements Factory<DependencyProvider<EmployeesControllerWrapper>> {
  // The module instance whose provider method does the actual building.
  private final EmployeeSingletonModule module;

  // Upstream provider of the wrapper argument, read once on each get.
  private final Provider<EmployeesControllerWrapper> wrapperProvider;

  public EmployeeSingletonModule_ProvideEmployeesControllerWrapperDependencyProviderFactory(EmployeeSingletonModule module, Provider<EmployeesControllerWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  // The order is fixed: the wrapper is resolved before the module method runs.
  @Override
  public DependencyProvider<EmployeesControllerWrapper> get() {
    return provideEmployeesControllerWrapperDependencyProvider(module, wrapperProvider.get());
  }

  // Static create is how the graph builds this factory from the module and the wrapper provider.
  public static EmployeeSingletonModule_ProvideEmployeesControllerWrapperDependencyProviderFactory create(EmployeeSingletonModule module, Provider<EmployeesControllerWrapper> wrapperProvider) {
    return new EmployeeSingletonModule_ProvideEmployeesControllerWrapperDependencyProviderFactory(module, wrapperProvider);
  }

  // A static entry point that needs no factory instance, only the module and a ready wrapper.
  public static DependencyProvider<EmployeesControllerWrapper> provideEmployeesControllerWrapperDependencyProvider(EmployeeSingletonModule instance, EmployeesControllerWrapper wrapper) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEmployeesControllerWrapperDependencyProvider(wrapper));
  }
}
