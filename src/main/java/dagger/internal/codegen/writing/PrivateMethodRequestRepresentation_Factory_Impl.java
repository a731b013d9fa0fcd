/*
 * Adapts PrivateMethodRequestRepresentation_Factory to the PrivateMethodRequestRepresentation.a_2
 * interface. Callers pass only the three per-request values, and the delegate supplies the rest
 * from its providers.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.BindingRequest;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

import unnamed.ta8;

@DaggerGenerated
public final class PrivateMethodRequestRepresentation_Factory_Impl implements PrivateMethodRequestRepresentation.a_2 {
  public final PrivateMethodRequestRepresentation_Factory delegateFactory;

  public PrivateMethodRequestRepresentation_Factory_Impl(
      PrivateMethodRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Forwards the three arguments unchanged and in order to the delegate's get.
   */
  @Override
  public PrivateMethodRequestRepresentation create(BindingRequest request,
      ContributionBinding contributionBinding,
      ta8 contributionBindingFrameworkDependency) {
    return delegateFactory.get(request, contributionBinding, contributionBindingFrameworkDependency);
  }

  /**
   * Returns a Provider that always yields the one adapter instance created here.
   */
  public static Provider<PrivateMethodRequestRepresentation.a_2> create(
      PrivateMethodRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new PrivateMethodRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
