/*
 * Adapts the stateless ProducerFromProviderCreationExpression_Factory to the
 * ProducerFromProviderCreationExpression.a_2 interface. It forwards both create arguments to the
 * delegate's get in the same order.
 */
package dagger.internal.codegen.writing;

import com.squareup.javapoet.ClassName;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import unnamed.ta8;

@DaggerGenerated
public final class ProducerFromProviderCreationExpression_Factory_Impl implements ProducerFromProviderCreationExpression.a_2 {
  public final ProducerFromProviderCreationExpression_Factory delegateFactory;

  public ProducerFromProviderCreationExpression_Factory_Impl(
      ProducerFromProviderCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProducerFromProviderCreationExpression create(ta8 frameworkInstanceSupplier,
      ClassName requestKey) {
    return delegateFactory.get(frameworkInstanceSupplier, requestKey);
  }

  /**
   * Wraps one new adapter in an InstanceFactory, and the returned Provider gives back that adapter
   * on every get(). Each create call on it still builds a new expression from its arguments alone.
   */
  public static Provider<ProducerFromProviderCreationExpression.a_2> create(
      ProducerFromProviderCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new ProducerFromProviderCreationExpression_Factory_Impl(delegateFactory));
  }
}
