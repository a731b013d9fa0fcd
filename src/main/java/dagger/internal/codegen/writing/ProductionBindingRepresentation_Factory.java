/*
 * Builds ProductionBindingRepresentation objects for a given ProductionBinding by combining it
 * with five collaborators read from stored providers. They are a ComponentImplementation, an n.a_2
 * value, a ProducerNodeInstanceRequestRepresentation.a_2 value, a b1 value and an e value. get
 * reads all five providers on each call and hands the results to newInstance, which casts them to
 * the constructor's parameter types.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.ProductionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class ProductionBindingRepresentation_Factory {
  public final Provider implementationProvider;

  public final Provider bindingFactoryProvider;

  public final Provider requestFactoryProvider;

  public final Provider expressionProvider;

  public final Provider fieldExpressionProvider;

  /**
   * requestFactoryProvider accepts the kind of Provider that
   * ProducerNodeInstanceRequestRepresentation_Factory_Impl.create returns, which is how the two
   * factories connect.
   */
  public ProductionBindingRepresentation_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<n.a_2> bindingFactoryProvider,
      Provider<ProducerNodeInstanceRequestRepresentation.a_2> requestFactoryProvider,
      Provider<b1> expressionProvider,
      Provider<e> fieldExpressionProvider) {
    this.implementationProvider = implementationProvider;
    this.bindingFactoryProvider = bindingFactoryProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.expressionProvider = expressionProvider;
    this.fieldExpressionProvider = fieldExpressionProvider;
  }

  public static ProductionBindingRepresentation_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<n.a_2> bindingFactoryProvider,
      Provider<ProducerNodeInstanceRequestRepresentation.a_2> requestFactoryProvider,
      Provider<b1> expressionProvider,
      Provider<e> fieldExpressionProvider) {
    return new ProductionBindingRepresentation_Factory(implementationProvider, bindingFactoryProvider, requestFactoryProvider, expressionProvider, fieldExpressionProvider);
  }

  /**
   * Every collaborator except the binding and the implementation arrives as Object and is cast, so
   * a wrong type throws ClassCastException. Parameter names differ from field names; for example,
   * bindingFactoryProvider feeds membersInjectionBindingRepresentationFactory. Match arguments by
   * position, not by name.
   */
  public static ProductionBindingRepresentation newInstance(ProductionBinding binding,
      ComponentImplementation componentImplementation,
      Object membersInjectionBindingRepresentationFactory,
      Object requestRepresentationFactory,
      Object frameworkInstanceCreationExpressionProvider,
      Object fieldRequestRepresentation) {
    return new ProductionBindingRepresentation(binding, componentImplementation,
        (n.a_2) membersInjectionBindingRepresentationFactory,
        (ProducerNodeInstanceRequestRepresentation.a_2) requestRepresentationFactory,
        (b1) frameworkInstanceCreationExpressionProvider, (e) fieldRequestRepresentation);
  }

  public ProductionBindingRepresentation get(ProductionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(), bindingFactoryProvider.get(), requestFactoryProvider.get(), expressionProvider.get(), fieldExpressionProvider.get());
  }
}
