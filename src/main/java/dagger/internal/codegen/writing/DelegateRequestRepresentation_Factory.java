/*
 * Builds DelegateRequestRepresentation objects by combining two per-call values, a
 * ContributionBinding and a RequestKind, with three collaborators fetched from stored providers.
 * Callers get the factory from create, then call get once per binding and request kind. get passes
 * everything to newInstance, which calls the constructor, so every get returns a new object. The
 * three providers are the only state shared between calls.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindsTypeChecker;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.spi.model.RequestKind;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@DaggerGenerated
public final class DelegateRequestRepresentation_Factory {
  /**
   * Providers are stored, not resolved: the constructor calls no get, so each collaborator is
   * fetched only when get runs.
   */
  public final Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider;

  public final Provider<BindsTypeChecker> bindsTypeCheckerProvider;

  public final Provider<XProcessingEnv> xProcessingEnvProvider;

  public DelegateRequestRepresentation_Factory(
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider,
      Provider<BindsTypeChecker> bindsTypeCheckerProvider,
      Provider<XProcessingEnv> xProcessingEnvProvider) {
    this.componentRequestRepresentationsProvider = componentRequestRepresentationsProvider;
    this.bindsTypeCheckerProvider = bindsTypeCheckerProvider;
    this.xProcessingEnvProvider = xProcessingEnvProvider;
  }

  /**
   * Every provider is asked again on each call, in argument order, so whether two results share a
   * ComponentRequestRepresentations depends on what that provider returns.
   */
  public DelegateRequestRepresentation get(ContributionBinding binding, RequestKind requestKind) {
    return newInstance(binding, requestKind, componentRequestRepresentationsProvider.get(), bindsTypeCheckerProvider.get(), xProcessingEnvProvider.get());
  }

  public static DelegateRequestRepresentation_Factory create(
      Provider<ComponentRequestRepresentations> componentRequestRepresentationsProvider,
      Provider<BindsTypeChecker> bindsTypeCheckerProvider,
      Provider<XProcessingEnv> xProcessingEnvProvider) {
    return new DelegateRequestRepresentation_Factory(componentRequestRepresentationsProvider, bindsTypeCheckerProvider, xProcessingEnvProvider);
  }

  /**
   * Parameter order matches the constructor, and callers that already hold the collaborators can
   * skip the providers by calling this directly.
   */
  public static DelegateRequestRepresentation newInstance(ContributionBinding binding,
      RequestKind requestKind, ComponentRequestRepresentations componentRequestRepresentations,
      BindsTypeChecker bindsTypeChecker, XProcessingEnv xProcessingEnv) {
    return new DelegateRequestRepresentation(binding, requestKind, componentRequestRepresentations, bindsTypeChecker, xProcessingEnv);
  }
}
