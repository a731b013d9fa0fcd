/*
 * Creates DirectInstanceBindingRepresentation objects for a ProvisionBinding, pairing it with the
 * binding graph, the component implementation and four further collaborators held in providers c,
 * d, e and f. get resolves all six providers on each call and passes them after the binding to
 * newInstance, which casts the four Object arguments and calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

@DaggerGenerated
public final class DirectInstanceBindingRepresentation_Factory {
  public final Provider<BindingGraph> bindingGraphProvider;

  public final Provider<ComponentImplementation> componentImplementationProvider;

  public final Provider<g.a_2> c;

  public final Provider<u.a_2> d;

  public final Provider<k0.a_2> e;

  public final Provider<a1> f;

  /**
   * Keeps the six providers unresolved; their order here is the order in which get resolves them.
   */
  public DirectInstanceBindingRepresentation_Factory(
      Provider<BindingGraph> bindingGraphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<g.a_2> c,
      Provider<u.a_2> d,
      Provider<k0.a_2> e,
      Provider<a1> f) {
    this.bindingGraphProvider = bindingGraphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  /**
   * Makes six provider lookups per call; each result goes straight into newInstance, so this
   * argument list must stay aligned with newInstance's parameters.
   */
  public DirectInstanceBindingRepresentation get(ProvisionBinding binding) {
    return newInstance(binding, bindingGraphProvider.get(), componentImplementationProvider.get(), c.get(), d.get(), e.get(), f.get());
  }

  public static DirectInstanceBindingRepresentation_Factory create(
      Provider<BindingGraph> bindingGraphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<g.a_2> c,
      Provider<u.a_2> d,
      Provider<k0.a_2> e,
      Provider<a1> f) {
    return new DirectInstanceBindingRepresentation_Factory(bindingGraphProvider, componentImplementationProvider, c, d, e, f);
  }

  // The Object parameters are cast to the constructor's types.
  public static DirectInstanceBindingRepresentation newInstance(ProvisionBinding binding,
      BindingGraph bindingGraph, ComponentImplementation componentImplementation,
      Object c,
      Object d,
      Object e,
      Object f) {
    // A value of the wrong type for c, d, e or f fails with ClassCastException here, at run time
    // rather than at compile time.
    return new DirectInstanceBindingRepresentation(binding, bindingGraph, componentImplementation, (g.a_2) c, (u.a_2) d, (k0.a_2) e, (a1) f);
  }
}
