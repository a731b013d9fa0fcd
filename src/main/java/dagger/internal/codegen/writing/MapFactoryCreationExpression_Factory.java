/*
 * Creates MapFactoryCreationExpression objects for a ContributionBinding passed on each call. The
 * processing environment, component implementation, request representations and binding graph come
 * from four stored providers. get reads all four providers, casts each value to its type, and
 * passes them to newInstance in constructor order: binding, env, implementation, representations,
 * graph.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ContributionBinding;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@DaggerGenerated
public final class MapFactoryCreationExpression_Factory {
  /**
   * The four provider fields are raw types, so get casts each value after reading it.
   */
  public final Provider envProvider;

  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public final Provider graphProvider;

  public MapFactoryCreationExpression_Factory(Provider<XProcessingEnv> envProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<BindingGraph> graphProvider) {
    this.envProvider = envProvider;
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
    this.graphProvider = graphProvider;
  }

  public static MapFactoryCreationExpression_Factory create(Provider<XProcessingEnv> envProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<BindingGraph> graphProvider) {
    return new MapFactoryCreationExpression_Factory(envProvider, implementationProvider, representationsProvider, graphProvider);
  }

  /**
   * The argument order here matches the constructor, which differs from the order of the providers
   * in this factory's own constructor only in that the binding comes first.
   */
  public static MapFactoryCreationExpression newInstance(ContributionBinding binding,
      XProcessingEnv env, ComponentImplementation implementation,
      ComponentRequestRepresentations representations, BindingGraph graph) {
    return new MapFactoryCreationExpression(binding, env, implementation, representations, graph);
  }

  /**
   * The providers are read in the order env, implementation, representations, graph on every call,
   * so each result gets the values they return at that moment.
   */
  public MapFactoryCreationExpression get(ContributionBinding binding) {
    return newInstance(binding, (XProcessingEnv) envProvider.get(),
        (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get(),
        (BindingGraph) graphProvider.get());
  }
}
