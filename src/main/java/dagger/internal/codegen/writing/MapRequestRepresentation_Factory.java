/*
 * Creates MapRequestRepresentation objects for a ProvisionBinding passed on each call. The
 * processing environment, binding graph, component implementation and request representations come
 * from four stored providers. get reads each provider, casts the value, and passes everything to
 * newInstance in the order binding, env, graph, implementation, representations, which matches the
 * constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@DaggerGenerated
public final class MapRequestRepresentation_Factory {
  public final Provider envProvider;

  public final Provider graphProvider;

  public final Provider implementationProvider;

  public final Provider representationsProvider;

  /**
   * The provider order here is env, graph, implementation, representations, which is not the same
   * order that MapFactoryCreationExpression_Factory uses, so callers must match this exact order.
   */
  public MapRequestRepresentation_Factory(Provider<XProcessingEnv> envProvider,
      Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    this.envProvider = envProvider;
    this.graphProvider = graphProvider;
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
  }

  public static MapRequestRepresentation_Factory create(Provider<XProcessingEnv> envProvider,
      Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider) {
    return new MapRequestRepresentation_Factory(envProvider, graphProvider, implementationProvider, representationsProvider);
  }

  public static MapRequestRepresentation newInstance(ProvisionBinding binding, XProcessingEnv env,
      BindingGraph graph, ComponentImplementation implementation,
      ComponentRequestRepresentations representations) {
    return new MapRequestRepresentation(binding, env, graph, implementation, representations);
  }

  /**
   * All four providers are read on every call, so results built by separate calls do not share one
   * snapshot of these values.
   */
  public MapRequestRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, (XProcessingEnv) envProvider.get(), (BindingGraph) graphProvider.get(),
        (ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get());
  }
}
