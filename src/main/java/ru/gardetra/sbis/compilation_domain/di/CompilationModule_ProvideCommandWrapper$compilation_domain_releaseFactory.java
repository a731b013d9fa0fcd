/*
 * Supplies the CompilationCommandWrapper to the Dagger graph. get() takes a CompilationRepository
 * from repositoryProvider and passes it to the module's provideCommandWrapper method, and the
 * result is checked to be non-null. The static create and provide methods let a component build
 * this factory or call the module directly. The Singleton scope metadata marks the binding as one
 * per component, but get() itself builds a new wrapper on every call.
 */
package ru.gardetra.sbis.compilation_domain.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper;
import ru.gardetra.sbis.compilation_domain.command.CompilationRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompilationModule_ProvideCommandWrapper$compilation_domain_releaseFactory implements Factory<CompilationCommandWrapper> {
  private final CompilationModule module;

  private final Provider<CompilationRepository> repositoryProvider;

  public CompilationModule_ProvideCommandWrapper$compilation_domain_releaseFactory(
      CompilationModule module, Provider<CompilationRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompilationCommandWrapper get() {
    // The repository is asked from the provider on every call, so whether it is shared depends on
    // the provider passed in.
    return provideCommandWrapper$compilation_domain_release(module, repositoryProvider.get());
  }

  public static CompilationModule_ProvideCommandWrapper$compilation_domain_releaseFactory create(
      CompilationModule module, Provider<CompilationRepository> repositoryProvider) {
    return new CompilationModule_ProvideCommandWrapper$compilation_domain_releaseFactory(module, repositoryProvider);
  }

  public static CompilationCommandWrapper provideCommandWrapper$compilation_domain_release(
      CompilationModule instance, CompilationRepository repository) {
    // checkNotNullFromProvides throws if the module returns null, so a null from the provide
    // method fails at injection rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideCommandWrapper$compilation_domain_release(repository));
  }
}
