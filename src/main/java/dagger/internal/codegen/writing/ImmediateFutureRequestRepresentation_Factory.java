/*
 * Creates ImmediateFutureRequestRepresentation objects from two values given on each call, a
 * FrameworkDependency and a key type, plus an XProcessingEnv taken from the stored provider. The
 * constructor and create only store the provider. get reads the provider and passes everything to
 * newInstance, which calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;
import dagger.spi.shaded.androidx.room.compiler.processing.XType;

import javax.inject.Provider;

import unnamed.FrameworkDependency;

@DaggerGenerated
public final class ImmediateFutureRequestRepresentation_Factory {
  public final Provider envProvider;

  public ImmediateFutureRequestRepresentation_Factory(Provider<XProcessingEnv> envProvider) {
    this.envProvider = envProvider;
  }

  public static ImmediateFutureRequestRepresentation_Factory create(
      Provider<XProcessingEnv> envProvider) {
    return new ImmediateFutureRequestRepresentation_Factory(envProvider);
  }

  /**
   * frameworkDependency is declared as Object and cast to FrameworkDependency here, so an argument
   * of any other type fails with ClassCastException at this call.
   */
  public static ImmediateFutureRequestRepresentation newInstance(
      Object frameworkDependency, XType keyType, XProcessingEnv env) {
    return new ImmediateFutureRequestRepresentation((FrameworkDependency) frameworkDependency, keyType, env);
  }

  public ImmediateFutureRequestRepresentation get(
      FrameworkDependency frameworkDependency, XType keyType) {
    // The environment provider is read on every call rather than once at construction, so each
    // object gets whatever the provider returns at that moment.
    return newInstance(frameworkDependency, keyType, (XProcessingEnv) envProvider.get());
  }
}
