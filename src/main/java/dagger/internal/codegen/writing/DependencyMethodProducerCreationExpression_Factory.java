/*
 * Produces DependencyMethodProducerCreationExpression objects for a ContributionBinding, pairing
 * it with the component implementation, the component requirement expressions and the binding
 * graph from stored providers. create wraps the providers in a factory. get resolves them and
 * calls newInstance, which calls the constructor, so each get returns a new object.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class DependencyMethodProducerCreationExpression_Factory {
  public final Provider<ComponentImplementation> componentImplementationProvider;

  public final Provider<ComponentRequirementExpressions> componentRequirementExpressionsProvider;

  public final Provider<BindingGraph> bindingGraphProvider;

  /**
   * Holds the providers without resolving them; resolution happens inside get, once per call.
   */
  public DependencyMethodProducerCreationExpression_Factory(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequirementExpressions> componentRequirementExpressionsProvider,
      Provider<BindingGraph> bindingGraphProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentRequirementExpressionsProvider = componentRequirementExpressionsProvider;
    this.bindingGraphProvider = bindingGraphProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in the order
   * componentImplementation, componentRequirementExpressions, bindingGraph.
   */
  public DependencyMethodProducerCreationExpression get(ContributionBinding binding) {
    return newInstance(binding, componentImplementationProvider.get(), componentRequirementExpressionsProvider.get(), bindingGraphProvider.get());
  }

  public static DependencyMethodProducerCreationExpression_Factory create(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequirementExpressions> componentRequirementExpressionsProvider,
      Provider<BindingGraph> bindingGraphProvider) {
    return new DependencyMethodProducerCreationExpression_Factory(componentImplementationProvider, componentRequirementExpressionsProvider, bindingGraphProvider);
  }

  /**
   * Parameter order mirrors the constructor; since all four parameter types differ, a mismatch
   * shows up as a compile error.
   */
  public static DependencyMethodProducerCreationExpression newInstance(
      ContributionBinding binding, ComponentImplementation componentImplementation,
      ComponentRequirementExpressions componentRequirementExpressions, BindingGraph bindingGraph) {
    return new DependencyMethodProducerCreationExpression(binding, componentImplementation, componentRequirementExpressions, bindingGraph);
  }
}
