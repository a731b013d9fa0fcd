/*
 * Implements MapFactoryCreationExpressionFactory by forwarding create(binding) to the wrapped
 * factory's get, which fills in the other four constructor arguments from its providers. The
 * static create puts one Impl inside an InstanceFactory, so the returned Provider always yields
 * the same Impl.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class MapFactoryCreationExpression_Factory_Impl implements MapFactoryCreationExpression.MapFactoryCreationExpressionFactory {
  public final MapFactoryCreationExpression_Factory delegateFactory;

  public MapFactoryCreationExpression_Factory_Impl(MapFactoryCreationExpression_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapFactoryCreationExpression create(ContributionBinding binding) {
    // The binding is passed through as it is, and each call returns a new expression.
    return delegateFactory.get(binding);
  }

  public static Provider<MapFactoryCreationExpression.MapFactoryCreationExpressionFactory> create(
      MapFactoryCreationExpression_Factory delegateFactory) {
    return InstanceFactory.create(new MapFactoryCreationExpression_Factory_Impl(delegateFactory));
  }
}
