/*
 * Supplies a CompilationFilter through CompilationModule.provideFilter and needs no dependencies.
 * Its scope metadata names no scope, unlike the repository and wrapper factories, so each get()
 * calls the module again and yields a new filter. That matches the component's promise of a fresh
 * filter on every access.
 */
package ru.gardetra.sbis.compilation_domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.compilation_domain.command.CompilationFilter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompilationModule_ProvideFilter$compilation_domain_releaseFactory implements Factory<CompilationFilter> {
  private final CompilationModule module;

  public CompilationModule_ProvideFilter$compilation_domain_releaseFactory(CompilationModule module) {
    this.module = module;
  }

  @Override
  public CompilationFilter get() {
    return provideFilter$compilation_domain_release(module);
  }

  public static CompilationModule_ProvideFilter$compilation_domain_releaseFactory create(
      CompilationModule module) {
    return new CompilationModule_ProvideFilter$compilation_domain_releaseFactory(module);
  }

  public static CompilationFilter provideFilter$compilation_domain_release(
      CompilationModule instance) {
    // The module's result is checked to be non-null before it is returned, and a null throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideFilter$compilation_domain_release());
  }
}
