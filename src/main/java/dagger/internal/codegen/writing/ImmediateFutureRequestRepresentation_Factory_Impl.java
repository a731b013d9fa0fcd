/*
 * Puts the ImmediateFutureRequestRepresentationFactory interface on top of
 * ImmediateFutureRequestRepresentation_Factory. create(dependency, keyType) passes both arguments
 * unchanged to the wrapped factory's get, which adds the processing environment. The static create
 * puts a single Impl inside an InstanceFactory, and the resulting Provider returns that same Impl
 * on every get.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.spi.shaded.androidx.room.compiler.processing.XType;

import javax.inject.Provider;

import unnamed.FrameworkDependency;

@DaggerGenerated
public final class ImmediateFutureRequestRepresentation_Factory_Impl implements ImmediateFutureRequestRepresentation.ImmediateFutureRequestRepresentationFactory {
  public final ImmediateFutureRequestRepresentation_Factory delegateFactory;

  public ImmediateFutureRequestRepresentation_Factory_Impl(ImmediateFutureRequestRepresentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The environment that the result receives comes from the wrapped factory's provider, not from
   * this class.
   */
  @Override
  public ImmediateFutureRequestRepresentation create(FrameworkDependency frameworkDependency,
      XType keyType) {
    return delegateFactory.get(frameworkDependency, keyType);
  }

  public static Provider<ImmediateFutureRequestRepresentation.ImmediateFutureRequestRepresentationFactory> create(
      ImmediateFutureRequestRepresentation_Factory delegateFactory) {
    return InstanceFactory.create(new ImmediateFutureRequestRepresentation_Factory_Impl(delegateFactory));
  }
}
