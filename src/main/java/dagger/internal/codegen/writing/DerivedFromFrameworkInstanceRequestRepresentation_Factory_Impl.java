/*
 * Adapts DerivedFromFrameworkInstanceRequestRepresentation_Factory to the
 * DerivedFromFrameworkInstanceRequestRepresentation.Factory interface. Callers give the four
 * per-call values, and the wrapped factory adds the processing environment and the binds type
 * checker.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.internal.codegen.binding.FrameworkType;
import dagger.spi.model.RequestKind;

import javax.inject.Provider;

import unnamed.FrameworkDependency;

@DaggerGenerated
public final class DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl implements DerivedFromFrameworkInstanceRequestRepresentation.Factory {
  public final DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory;

  public DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl(
      DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DerivedFromFrameworkInstanceRequestRepresentation create(ContributionBinding binding,
      FrameworkDependency frameworkDependency, RequestKind requestKind,
      FrameworkType frameworkType) {
    // This parameter is already typed FrameworkDependency, so the cast in newInstance always
    // succeeds on this path.
    return delegateFactory.get(binding, frameworkDependency, requestKind, frameworkType);
  }

  public static Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> create(
      DerivedFromFrameworkInstanceRequestRepresentation_Factory delegateFactory) {
    // Every get on the returned provider yields this same adapter.
    return InstanceFactory.create(new DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
