/*
 * Builds ProvisionBindingRepresentation objects for a ProvisionBinding by gathering eight
 * collaborators from stored providers. They are the BindingGraph, the ComponentImplementation,
 * five values typed o_2.b, s.b, y0.a_2, ProviderInstanceSupplier.a_2 and w0.b, and
 * CompilerOptions. get reads every provider on each call and passes the results in constructor
 * order to newInstance, which casts the five untyped values. The ProviderInstanceSupplier.a_2
 * provider is the kind ProviderInstanceSupplier_Factory_Impl.create returns, which links the two
 * factories.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;
import dagger.internal.codegen.compileroption.CompilerOptions;

import javax.inject.Provider;

@DaggerGenerated
public final class ProvisionBindingRepresentation_Factory {
  public final Provider graphProvider;

  public final Provider implementationProvider;

  public final Provider providerMethodFactoryProvider;

  public final Provider mapFactoryProvider;

  public final Provider setRequestFactoryProvider;

  public final Provider providerInstanceFactoryProvider;

  public final Provider subcomponentFactoryProvider;

  public final Provider optionsProvider;

  /**
   * Only stores the eight providers. None of them is called here, so nothing is resolved until get
   * runs.
   */
  public ProvisionBindingRepresentation_Factory(Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<o_2.b> providerMethodFactoryProvider,
      Provider<s.b> mapFactoryProvider,
      Provider<y0.a_2> setRequestFactoryProvider,
      Provider<ProviderInstanceSupplier.a_2> providerInstanceFactoryProvider,
      Provider<w0.b> subcomponentFactoryProvider,
      Provider<CompilerOptions> optionsProvider) {
    this.graphProvider = graphProvider;
    this.implementationProvider = implementationProvider;
    this.providerMethodFactoryProvider = providerMethodFactoryProvider;
    this.mapFactoryProvider = mapFactoryProvider;
    this.setRequestFactoryProvider = setRequestFactoryProvider;
    this.providerInstanceFactoryProvider = providerInstanceFactoryProvider;
    this.subcomponentFactoryProvider = subcomponentFactoryProvider;
    this.optionsProvider = optionsProvider;
  }

  public static ProvisionBindingRepresentation_Factory create(
      Provider<BindingGraph> graphProvider,
      Provider<ComponentImplementation> implementationProvider,
      Provider<o_2.b> providerMethodFactoryProvider,
      Provider<s.b> mapFactoryProvider,
      Provider<y0.a_2> setRequestFactoryProvider,
      Provider<ProviderInstanceSupplier.a_2> providerInstanceFactoryProvider,
      Provider<w0.b> subcomponentFactoryProvider,
      Provider<CompilerOptions> optionsProvider) {
    return new ProvisionBindingRepresentation_Factory(graphProvider, implementationProvider, providerMethodFactoryProvider, mapFactoryProvider, setRequestFactoryProvider, providerInstanceFactoryProvider, subcomponentFactoryProvider, optionsProvider);
  }

  /**
   * Field and parameter names do not line up. For example, providerMethodFactoryProvider feeds
   * providerMethodBindingRepresentationFactory and mapFactoryProvider feeds
   * mapFactoryExpressionFactory, so keep the positional order when editing. A value of the wrong
   * type for any of the five Object parameters throws ClassCastException at its cast.
   */
  public static ProvisionBindingRepresentation newInstance(ProvisionBinding binding,
      BindingGraph graph, ComponentImplementation implementation,
      Object providerMethodBindingRepresentationFactory,
      Object mapFactoryExpressionFactory,
      Object setRequestRepresentationFactory,
      Object providerInstanceSupplierFactory,
      Object subcomponentBuilderRepresentationFactory,
      CompilerOptions compilerOptions) {
    return new ProvisionBindingRepresentation(binding, graph, implementation,
        (o_2.b) providerMethodBindingRepresentationFactory, (s.b) mapFactoryExpressionFactory,
        (y0.a_2) setRequestRepresentationFactory,
        (ProviderInstanceSupplier.a_2) providerInstanceSupplierFactory,
        (w0.b) subcomponentBuilderRepresentationFactory, compilerOptions);
  }

  /**
   * graph, implementation and compilerOptions are cast here because the fields are raw Provider
   * types. The other five values go through as Object.
   */
  public ProvisionBindingRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, (BindingGraph) graphProvider.get(), (ComponentImplementation) implementationProvider.get(), providerMethodFactoryProvider.get(), mapFactoryProvider.get(), setRequestFactoryProvider.get(), providerInstanceFactoryProvider.get(), subcomponentFactoryProvider.get(), (CompilerOptions) optionsProvider.get());
  }
}
