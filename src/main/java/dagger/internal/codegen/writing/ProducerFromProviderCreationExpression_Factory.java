/*
 * Builds ProducerFromProviderCreationExpression objects purely from call arguments. The factory
 * holds no state and uses no providers.
 */
package dagger.internal.codegen.writing;

import com.squareup.javapoet.ClassName;

import dagger.internal.DaggerGenerated;

import unnamed.ta8;

@DaggerGenerated
public final class ProducerFromProviderCreationExpression_Factory {
  public ProducerFromProviderCreationExpression_Factory() {
  }

  public static ProducerFromProviderCreationExpression_Factory create() {
    return new ProducerFromProviderCreationExpression_Factory();
  }

  /**
   * The first argument is cast from Object to ta8, so a value of another type throws
   * ClassCastException while null passes through.
   */
  public static ProducerFromProviderCreationExpression newInstance(
      Object frameworkInstanceSupplier, ClassName requestKey) {
    return new ProducerFromProviderCreationExpression((ta8) frameworkInstanceSupplier, requestKey);
  }

  public ProducerFromProviderCreationExpression get(
      ta8 frameworkInstanceSupplier, ClassName requestKey) {
    return newInstance(frameworkInstanceSupplier, requestKey);
  }
}
