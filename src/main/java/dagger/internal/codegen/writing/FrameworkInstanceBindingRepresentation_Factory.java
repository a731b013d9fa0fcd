/*
 * Creates FrameworkInstanceBindingRepresentation objects from two per-call values, a
 * ProvisionBinding and the DependencyRequest it is reached from, plus eight collaborators held in
 * providers. Two of those collaborators are the DelegateRequestRepresentation.Factory and
 * DerivedFromFrameworkInstanceRequestRepresentation.Factory interfaces, which
 * DelegateRequestRepresentation_Factory_Impl and
 * DerivedFromFrameworkInstanceRequestRepresentation_Factory_Impl implement, so the built object
 * receives factories for those representations. get resolves all eight providers on each call and
 * passes them, with the per-call values placed in constructor order, to newInstance. newInstance
 * then casts the Object arguments and calls the constructor.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;

import javax.inject.Provider;

import unnamed.DependencyRequest;

@DaggerGenerated
public final class FrameworkInstanceBindingRepresentation_Factory {
  public final Provider<BindingGraph> bindingGraphProvider;

  public final Provider<ComponentImplementation> componentImplementationProvider;

  /**
   * Holds the Factory interface rather than a concrete class, so any implementation, such as
   * DelegateRequestRepresentation_Factory_Impl, can be supplied.
   */
  public final Provider<DelegateRequestRepresentation.Factory> delegateRequestRepresentationFactoryProvider;

  public final Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider;

  public final Provider<u.a_2> e;

  public final Provider<o0.a_2> f;

  public final Provider<q0.a_2> g;

  public final Provider<n0.a_2> h;

  /**
   * Stores the eight providers unresolved; e, f, g and h are kept in the order in which get later
   * resolves them.
   */
  public FrameworkInstanceBindingRepresentation_Factory(
      Provider<BindingGraph> bindingGraphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<DelegateRequestRepresentation.Factory> delegateRequestRepresentationFactoryProvider,
      Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider,
      Provider<u.a_2> e,
      Provider<o0.a_2> f,
      Provider<q0.a_2> g,
      Provider<n0.a_2> h) {
    this.bindingGraphProvider = bindingGraphProvider;
    this.componentImplementationProvider = componentImplementationProvider;
    this.delegateRequestRepresentationFactoryProvider = delegateRequestRepresentationFactoryProvider;
    this.derivedFromFrameworkInstanceRequestRepresentationFactoryProvider = derivedFromFrameworkInstanceRequestRepresentationFactoryProvider;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
  }

  /**
   * fromRequest is the third constructor argument, so it sits between the resolved binding graph
   * and the component implementation rather than next to binding. The eight lookups run left to
   * right on each call.
   */
  public FrameworkInstanceBindingRepresentation get(ProvisionBinding binding, DependencyRequest fromRequest) {
    return newInstance(binding, bindingGraphProvider.get(), fromRequest, componentImplementationProvider.get(), delegateRequestRepresentationFactoryProvider.get(), derivedFromFrameworkInstanceRequestRepresentationFactoryProvider.get(), e.get(), f.get(), g.get(), h.get());
  }

  public static FrameworkInstanceBindingRepresentation_Factory create(
      Provider<BindingGraph> bindingGraphProvider,
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<DelegateRequestRepresentation.Factory> delegateRequestRepresentationFactoryProvider,
      Provider<DerivedFromFrameworkInstanceRequestRepresentation.Factory> derivedFromFrameworkInstanceRequestRepresentationFactoryProvider,
      Provider<u.a_2> e,
      Provider<o0.a_2> f,
      Provider<q0.a_2> g,
      Provider<n0.a_2> h) {
    return new FrameworkInstanceBindingRepresentation_Factory(bindingGraphProvider, componentImplementationProvider, delegateRequestRepresentationFactoryProvider, derivedFromFrameworkInstanceRequestRepresentationFactoryProvider, e, f, g, h);
  }

  // The Object parameters are cast to the constructor's types.
  public static FrameworkInstanceBindingRepresentation newInstance(ProvisionBinding binding,
      BindingGraph bindingGraph, Object fromRequest,
      ComponentImplementation componentImplementation,
      Object delegateRequestRepresentationFactory,
      Object derivedFromFrameworkInstanceRequestRepresentationFactory,
      Object e,
      Object f,
      Object g,
      Object h) {
    // A fromRequest that is not a DependencyRequest, or a factory argument of the wrong interface,
    // throws ClassCastException here at run time.
    return new FrameworkInstanceBindingRepresentation(binding, bindingGraph, (DependencyRequest) fromRequest, componentImplementation, (DelegateRequestRepresentation.Factory) delegateRequestRepresentationFactory, (DerivedFromFrameworkInstanceRequestRepresentation.Factory) derivedFromFrameworkInstanceRequestRepresentationFactory, (u.a_2) e, (o0.a_2) f, (q0.a_2) g, (n0.a_2) h);
  }
}
