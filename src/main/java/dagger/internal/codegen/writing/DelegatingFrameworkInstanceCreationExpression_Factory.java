/*
 * Creates DelegatingFrameworkInstanceCreationExpression objects for a given ContributionBinding,
 * supplying the component implementation, the component's request representations and the compiler
 * options from stored providers. create builds the factory around those providers. get takes the
 * binding, resolves all three providers and passes everything to newInstance, which runs the
 * constructor. Providers are resolved on each get and never in the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.internal.codegen.compileroption.CompilerOptions;

import javax.inject.Provider;

@DaggerGenerated
public final class DelegatingFrameworkInstanceCreationExpression_Factory {
  public final Provider<ComponentImplementation> componentImplementationProvider;

  public final Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider;

  public final Provider<CompilerOptions> compilerOptionsProvider;

  /**
   * Only stores the providers; none is asked for a value until get runs.
   */
  public DelegatingFrameworkInstanceCreationExpression_Factory(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider,
      Provider<CompilerOptions> compilerOptionsProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentRequestRepresentationsProvider = componentRequestRepresentationsProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
  }

  /**
   * The binding comes first because it is the per-call argument; the other three values are
   * fetched from the providers left to right, once per call.
   */
  public DelegatingFrameworkInstanceCreationExpression get(
      ContributionBinding binding) {
    return newInstance(binding, componentImplementationProvider.get(), componentRequestRepresentationsProvider.get(), compilerOptionsProvider.get());
  }

  public static DelegatingFrameworkInstanceCreationExpression_Factory create(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider,
      Provider<CompilerOptions> compilerOptionsProvider) {
    return new DelegatingFrameworkInstanceCreationExpression_Factory(componentImplementationProvider, componentRequestRepresentationsProvider, compilerOptionsProvider);
  }

  /**
   * Static, so callers that hold the collaborators can build an instance without providers;
   * parameter order mirrors the constructor.
   */
  public static DelegatingFrameworkInstanceCreationExpression newInstance(
      ContributionBinding binding, ComponentImplementation componentImplementation,
      ComponentRequestRepresentations componentRequestRepresentations,
      CompilerOptions compilerOptions) {
    return new DelegatingFrameworkInstanceCreationExpression(binding, componentImplementation, componentRequestRepresentations, compilerOptions);
  }
}
