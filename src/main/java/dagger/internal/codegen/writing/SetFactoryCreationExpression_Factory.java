/*
 * Builds SetFactoryCreationExpression objects from a caller-supplied ContributionBinding together
 * with a ComponentImplementation, ComponentRequestRepresentations and a BindingGraph taken from
 * stored providers. get reads all three providers on each call. newInstance takes already-resolved
 * values and calls the constructor directly.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ContributionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class SetFactoryCreationExpression_Factory {
  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public final Provider graphProvider;

  public SetFactoryCreationExpression_Factory(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<BindingGraph> graphProvider) {
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
    this.graphProvider = graphProvider;
  }

  public static SetFactoryCreationExpression_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<BindingGraph> graphProvider) {
    return new SetFactoryCreationExpression_Factory(implementationProvider, representationsProvider, graphProvider);
  }

  /**
   * Every parameter is already typed, so nothing is cast. Arguments go to the constructor in the
   * order binding, implementation, representations, graph.
   */
  public static SetFactoryCreationExpression newInstance(ContributionBinding binding,
      ComponentImplementation componentImplementation,
      ComponentRequestRepresentations componentRequestRepresentations, BindingGraph graph) {
    return new SetFactoryCreationExpression(binding, componentImplementation, componentRequestRepresentations, graph);
  }

  /**
   * A provider returning the wrong type throws ClassCastException at these casts, since the raw
   * fields give no compile-time check.
   */
  public SetFactoryCreationExpression get(ContributionBinding binding) {
    return newInstance(binding, (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get(),
        (BindingGraph) graphProvider.get());
  }
}
