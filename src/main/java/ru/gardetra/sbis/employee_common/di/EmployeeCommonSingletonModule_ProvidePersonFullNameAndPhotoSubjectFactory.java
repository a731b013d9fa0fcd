/*
 * Dagger factory for the subject of String pairs; it keeps an EmployeeCommonSingletonModule and,
 * on each request, calls providePersonFullNameAndPhotoSubject and checks the result for null.
 */
package ru.gardetra.sbis.employee_common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmployeeCommonSingletonModule_ProvidePersonFullNameAndPhotoSubjectFactory implements Factory<Subject<Pair<String, String>>> {
  private final EmployeeCommonSingletonModule module;

  public EmployeeCommonSingletonModule_ProvidePersonFullNameAndPhotoSubjectFactory(EmployeeCommonSingletonModule module) {
    this.module = module;
  }

  @Override
  public Subject<Pair<String, String>> get() {
    // Each call builds a new PublishSubject; the single stream that emitters and subscribers share
    // comes from the @Singleton scope, not from this factory.
    return providePersonFullNameAndPhotoSubject(module);
  }

  public static EmployeeCommonSingletonModule_ProvidePersonFullNameAndPhotoSubjectFactory create(EmployeeCommonSingletonModule module) {
    // Wraps the given module without calling it; the first subject is made on the first get().
    return new EmployeeCommonSingletonModule_ProvidePersonFullNameAndPhotoSubjectFactory(module);
  }

  public static Subject<Pair<String, String>> providePersonFullNameAndPhotoSubject(EmployeeCommonSingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonFullNameAndPhotoSubject());
  }
}
