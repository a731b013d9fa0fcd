/*
 * Builds the employee dependency graph. The Builder collects a non-null Context, then build()
 * creates a fresh EmployeeSingletonModule and a component. The component wires four lazily
 * created, memoised providers from that module. Each getter pulls from the matching provider, so
 * the first call creates the object and later calls on the same component return that same
 * instance.
 */
package ru.gardetra.sbis.employee.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.employees.generated.PersonCardController;
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper;
import ru.gardetra.sbis.profile_service.models.employee.EmployeesControllerWrapper;

@DaggerGenerated
public final class DaggerEmployeeSingletonComponent {
  private DaggerEmployeeSingletonComponent() {
  }

  public static EmployeeSingletonComponent.Builder builder() {
    // Returns a builder with no context set; appContext must be called before build().
    return new Builder();
  }

  public static final class EmployeeSingletonComponentImpl implements EmployeeSingletonComponent {
    private final EmployeeSingletonComponentImpl employeeSingletonComponentImpl = this;

    private Provider<EmployeesControllerWrapper> provideEmployeesControllerWrapperProvider;

    private Provider<DependencyProvider<EmployeesControllerWrapper>> provideEmployeesControllerWrapperDependencyProvider;

    private Provider<DependencyProvider<PersonCardController>> providePersonCardControllerProvider;

    private Provider<PersonCardControllerWrapper> providePersonCardControllerWrapperProvider;

    private EmployeeSingletonComponentImpl(EmployeeSingletonModule employeeSingletonModuleParam,
        Context appContextParam) {

      initialize(employeeSingletonModuleParam, appContextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeSingletonModule employeeSingletonModuleParam,
        final Context appContextParam) {
      // Each provider is built before the one that consumes it, and moving a consuming line above
      // its source would pass a null provider into that factory. DoubleCheck makes get() create
      // the value once, under a lock, and cache it.
      this.provideEmployeesControllerWrapperProvider = DoubleCheck.provider(EmployeeSingletonModule_ProvideEmployeesControllerWrapperFactory.create(employeeSingletonModuleParam));
      this.provideEmployeesControllerWrapperDependencyProvider = DoubleCheck.provider(EmployeeSingletonModule_ProvideEmployeesControllerWrapperDependencyProviderFactory.create(employeeSingletonModuleParam, provideEmployeesControllerWrapperProvider));
      this.providePersonCardControllerProvider = DoubleCheck.provider(EmployeeSingletonModule_ProvidePersonCardControllerProviderFactory.create(employeeSingletonModuleParam));
      this.providePersonCardControllerWrapperProvider = DoubleCheck.provider(EmployeeSingletonModule_ProvidePersonCardControllerWrapperFactory.create(employeeSingletonModuleParam, providePersonCardControllerProvider));
    }

    @Override
    public DependencyProvider<EmployeesControllerWrapper> getEmployeesControllerWrapper() {
      return provideEmployeesControllerWrapperDependencyProvider.get();
    }

    @Override
    public PersonCardControllerWrapper getPersonCardControllerWrapper() {
      return providePersonCardControllerWrapperProvider.get();
    }
  }

  public static final class Builder implements EmployeeSingletonComponent.Builder {
    private Context appContext;

    private Builder() {
    }

    @Override
    public Builder appContext(Context instance) {
      // Throws NullPointerException on a null context right away, instead of leaving build() to
      // report the missing value later.
      this.appContext = Preconditions.checkNotNull(instance);
      return this;
    }

    /**
     * Returns a new {@link EmployeeSingletonComponent} built from the arguments specified.
     *
     * @throws java.lang.IllegalStateException if {@link android.content.Context} was not set
     */
    @Override
    public EmployeeSingletonComponent build() {
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      // Each build() makes a new module and a new component, so instances are shared only within
      // one component; two builds give two separate sets of controllers.
      return new EmployeeSingletonComponentImpl(new EmployeeSingletonModule(), appContext);
    }
  }
}
