/*
 * Creates DerivedFromFrameworkInstanceRequestRepresentation objects from four per-call values, a
 * ContributionBinding, a FrameworkDependency, a RequestKind and a FrameworkType, plus the
 * processing environment and the binds type checker taken from stored providers. get passes the
 * per-call values first and the resolved provider values last to newInstance, which calls the
 * constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindsTypeChecker;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.internal.codegen.binding.FrameworkType;
import dagger.spi.model.RequestKind;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

import unnamed.FrameworkDependency;

@DaggerGenerated
public final class DerivedFromFrameworkInstanceRequestRepresentation_Factory {
  public final Provider<XProcessingEnv> xProcessingEnvProvider;

  public final Provider<BindsTypeChecker> bindsTypeCheckerProvider;

  /**
   * Stores only the two providers; neither is resolved until get.
   */
  public DerivedFromFrameworkInstanceRequestRepresentation_Factory(
      Provider<XProcessingEnv> xProcessingEnvProvider,
      Provider<BindsTypeChecker> bindsTypeCheckerProvider) {
    this.xProcessingEnvProvider = xProcessingEnvProvider;
    this.bindsTypeCheckerProvider = bindsTypeCheckerProvider;
  }

  /**
   * Four of the six constructor arguments are per-call, so only two provider lookups happen on
   * each call.
   */
  public DerivedFromFrameworkInstanceRequestRepresentation get(ContributionBinding binding,
      FrameworkDependency frameworkDependency, RequestKind requestKind,
      FrameworkType frameworkType) {
    return newInstance(binding, frameworkDependency, requestKind, frameworkType, xProcessingEnvProvider.get(), bindsTypeCheckerProvider.get());
  }

  public static DerivedFromFrameworkInstanceRequestRepresentation_Factory create(
      Provider<XProcessingEnv> xProcessingEnvProvider,
      Provider<BindsTypeChecker> bindsTypeCheckerProvider) {
    return new DerivedFromFrameworkInstanceRequestRepresentation_Factory(xProcessingEnvProvider, bindsTypeCheckerProvider);
  }

  // The framework dependency is passed as Object and cast to the constructor's type.
  public static DerivedFromFrameworkInstanceRequestRepresentation newInstance(ContributionBinding binding,
      Object frameworkDependency, RequestKind requestKind,
      FrameworkType frameworkType, XProcessingEnv xProcessingEnv,
      BindsTypeChecker bindsTypeChecker) {
    // A frameworkDependency of any other type throws ClassCastException here at run time; null
    // passes the cast unchanged.
    return new DerivedFromFrameworkInstanceRequestRepresentation(binding, (FrameworkDependency) frameworkDependency, requestKind, frameworkType, xProcessingEnv, bindsTypeChecker);
  }
}
