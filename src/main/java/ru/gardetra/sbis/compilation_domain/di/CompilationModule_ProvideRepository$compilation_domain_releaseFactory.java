/*
 * Supplies the CompilationRepository by calling CompilationModule.provideRepository, and get()
 * makes a new repository each time it runs. The Singleton scope metadata tells the component to
 * keep a single one. That matters because each repository lazily creates its own core compilation
 * manager on first use.
 */
package ru.gardetra.sbis.compilation_domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.compilation_domain.command.CompilationRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompilationModule_ProvideRepository$compilation_domain_releaseFactory implements Factory<CompilationRepository> {
  private final CompilationModule module;

  public CompilationModule_ProvideRepository$compilation_domain_releaseFactory(CompilationModule module) {
    this.module = module;
  }

  @Override
  public CompilationRepository get() {
    return provideRepository$compilation_domain_release(module);
  }

  public static CompilationModule_ProvideRepository$compilation_domain_releaseFactory create(
      CompilationModule module) {
    return new CompilationModule_ProvideRepository$compilation_domain_releaseFactory(module);
  }

  public static CompilationRepository provideRepository$compilation_domain_release(
      CompilationModule instance) {
    // A null from the module method throws here, before it can reach the wrapper factory that
    // takes this repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository$compilation_domain_release());
  }
}
