/*
 * Dagger factory for the EmployeeId subject; it holds an EmployeeCommonSingletonModule and, on
 * each request, calls providePersonIdSubject and rejects a null result.
 */
package ru.gardetra.sbis.employee_common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.Subject;

import ru.gardetra.sbis.employee_common.data.EmployeeId;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeCommonSingletonModule_ProvidePersonIdSubjectFactory implements Factory<Subject<EmployeeId>> {
  private final EmployeeCommonSingletonModule module;

  public EmployeeCommonSingletonModule_ProvidePersonIdSubjectFactory(EmployeeCommonSingletonModule module) {
    this.module = module;
  }

  @Override
  public Subject<EmployeeId> get() {
    // Nothing is cached: every get() returns a new PublishSubject, and one shared stream per
    // component relies on the @Singleton scope.
    return providePersonIdSubject(module);
  }

  public static EmployeeCommonSingletonModule_ProvidePersonIdSubjectFactory create(EmployeeCommonSingletonModule module) {
    return new EmployeeCommonSingletonModule_ProvidePersonIdSubjectFactory(module);
  }

  public static Subject<EmployeeId> providePersonIdSubject(EmployeeCommonSingletonModule instance) {
    // Throws NullPointerException when the module method returns null, so no null subject leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(instance.providePersonIdSubject());
  }
}
