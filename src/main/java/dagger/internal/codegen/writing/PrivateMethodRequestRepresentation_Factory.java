/*
 * Builds PrivateMethodRequestRepresentation objects from three per-call values: a BindingRequest,
 * a ContributionBinding and a ta8 value. It adds a ComponentImplementation, an XProcessingEnv and
 * CompilerOptions read from stored providers. get supplies the provider values and newInstance
 * makes the constructor call.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingRequest;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.internal.codegen.compileroption.CompilerOptions;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

import unnamed.ta8;

@DaggerGenerated
public final class PrivateMethodRequestRepresentation_Factory {
  public final Provider implementationProvider;

  public final Provider envProvider;

  public final Provider optionsProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public PrivateMethodRequestRepresentation_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<XProcessingEnv> envProvider, Provider<CompilerOptions> optionsProvider) {
    this.implementationProvider = implementationProvider;
    this.envProvider = envProvider;
    this.optionsProvider = optionsProvider;
  }

  public static PrivateMethodRequestRepresentation_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<XProcessingEnv> envProvider, Provider<CompilerOptions> optionsProvider) {
    return new PrivateMethodRequestRepresentation_Factory(implementationProvider, envProvider, optionsProvider);
  }

  /**
   * The third parameter is typed Object and cast to ta8, so any other type fails with
   * ClassCastException before the constructor runs. A null passes the cast unchanged.
   */
  public static PrivateMethodRequestRepresentation newInstance(BindingRequest request,
      ContributionBinding contributionBinding,
      Object contributionBindingFrameworkDependency,
      ComponentImplementation componentImplementation, XProcessingEnv env,
      CompilerOptions compilerOptions) {
    return new PrivateMethodRequestRepresentation(request, contributionBinding, (ta8) contributionBindingFrameworkDependency, componentImplementation, env, compilerOptions);
  }

  /**
   * Reads each provider once per call, so two calls may receive different ComponentImplementation,
   * XProcessingEnv or CompilerOptions instances if the providers return new objects.
   */
  public PrivateMethodRequestRepresentation get(BindingRequest request,
      ContributionBinding contributionBinding,
      ta8 contributionBindingFrameworkDependency) {
    return newInstance(request, contributionBinding, contributionBindingFrameworkDependency,
        (ComponentImplementation) implementationProvider.get(), (XProcessingEnv) envProvider.get(),
        (CompilerOptions) optionsProvider.get());
  }
}
