/*
 * Supplies MembersInjectionMethods objects as a Factory, so get takes no arguments and every
 * constructor argument comes from a stored provider. The four providers hold the component
 * implementation, the request representations, the binding graph and the processing environment.
 * get reads them all, casts each value, and passes them to newInstance in the same order, which
 * calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.spi.shaded.androidx.room.compiler.processing.XProcessingEnv;

import javax.inject.Provider;

@DaggerGenerated
public final class MembersInjectionMethods_Factory implements Factory<MembersInjectionMethods> {
  public final Provider implementationProvider;

  public final Provider representationsProvider;

  public final Provider graphProvider;

  public final Provider envProvider;

  /**
   * The order is implementation, representations, graph, env, and newInstance and the constructor
   * expect the same order, so reordering one of them without the others would pass values in the
   * wrong places.
   */
  public MembersInjectionMethods_Factory(Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<BindingGraph> graphProvider, Provider<XProcessingEnv> envProvider) {
    this.implementationProvider = implementationProvider;
    this.representationsProvider = representationsProvider;
    this.graphProvider = graphProvider;
    this.envProvider = envProvider;
  }

  public static MembersInjectionMethods_Factory create(
      Provider<ComponentImplementation> implementationProvider,
      Provider<ComponentRequestRepresentations> representationsProvider,
      Provider<BindingGraph> graphProvider, Provider<XProcessingEnv> envProvider) {
    return new MembersInjectionMethods_Factory(implementationProvider, representationsProvider, graphProvider, envProvider);
  }

  public static MembersInjectionMethods newInstance(ComponentImplementation implementation,
      ComponentRequestRepresentations representations, BindingGraph graph, XProcessingEnv env) {
    return new MembersInjectionMethods(implementation, representations, graph, env);
  }

  /**
   * Each call reads all four providers again and builds a new MembersInjectionMethods, so this
   * factory does not cache the result.
   */
  @Override
  public MembersInjectionMethods get() {
    return newInstance((ComponentImplementation) implementationProvider.get(),
        (ComponentRequestRepresentations) representationsProvider.get(),
        (BindingGraph) graphProvider.get(), (XProcessingEnv) envProvider.get());
  }
}
