/*
 * Builds ExperimentalSwitchingProviderDependencyRepresentation objects for a ProvisionBinding,
 * supplying the component implementation, the binds type checker and the processing environment
 * from stored providers. create constructs the factory. get resolves the three providers on each
 * call and forwards them, with the binding, to newInstance, which calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindsTypeChecker;
import dagger.internal.codegen.binding.ProvisionBinding;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@DaggerGenerated
public final class ExperimentalSwitchingProviderDependencyRepresentation_Factory {
  public final Provider<ComponentImplementation> componentImplementationProvider;

  public final Provider<BindsTypeChecker> bindsTypeCheckerProvider;

  public final Provider<XProcessingEnv> xProcessingEnvProvider;

  /**
   * Stores the providers; no lookup happens until get.
   */
  public ExperimentalSwitchingProviderDependencyRepresentation_Factory(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<BindsTypeChecker> bindsTypeCheckerProvider,
      Provider<XProcessingEnv> xProcessingEnvProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
    this.bindsTypeCheckerProvider = bindsTypeCheckerProvider;
    this.xProcessingEnvProvider = xProcessingEnvProvider;
  }

  /**
   * Each call builds a new representation, and the three providers are queried left to right on
   * every call.
   */
  public ExperimentalSwitchingProviderDependencyRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, componentImplementationProvider.get(), bindsTypeCheckerProvider.get(), xProcessingEnvProvider.get());
  }

  public static ExperimentalSwitchingProviderDependencyRepresentation_Factory create(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<BindsTypeChecker> bindsTypeCheckerProvider,
      Provider<XProcessingEnv> xProcessingEnvProvider) {
    return new ExperimentalSwitchingProviderDependencyRepresentation_Factory(componentImplementationProvider, bindsTypeCheckerProvider, xProcessingEnvProvider);
  }

  /**
   * Static entry point for callers that hold the collaborators directly; parameters follow the
   * constructor order.
   */
  public static ExperimentalSwitchingProviderDependencyRepresentation newInstance(
      ProvisionBinding binding, ComponentImplementation componentImplementation,
      BindsTypeChecker bindsTypeChecker, XProcessingEnv xProcessingEnv) {
    return new ExperimentalSwitchingProviderDependencyRepresentation(binding, componentImplementation, bindsTypeChecker, xProcessingEnv);
  }
}
