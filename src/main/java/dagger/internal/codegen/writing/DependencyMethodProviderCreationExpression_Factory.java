/*
 * Builds DependencyMethodProviderCreationExpression objects for a ProvisionBinding, supplying four
 * collaborators from stored providers: the component implementation, the component requirement
 * expressions, the compiler options and the binding graph. The factory comes from create. Each get
 * resolves the four providers and hands them, with the binding, to newInstance, which calls the
 * constructor. Unlike the producer factory, it takes a ProvisionBinding and also needs the
 * compiler options.
 */
package dagger.internal.codegen.writing;

import dagger.internal.DaggerGenerated;
import dagger.internal.codegen.binding.BindingGraph;
import dagger.internal.codegen.binding.ProvisionBinding;
import dagger.internal.codegen.compileroption.CompilerOptions;

import javax.inject.Provider;

@DaggerGenerated
public final class DependencyMethodProviderCreationExpression_Factory {
  public final Provider<ComponentImplementation> componentImplementationProvider;

  public final Provider<ComponentRequirementExpressions> componentRequirementExpressionsProvider;

  public final Provider<CompilerOptions> compilerOptionsProvider;

  public final Provider<BindingGraph> bindingGraphProvider;

  /**
   * Assigns the four providers as given; none is resolved here.
   */
  public DependencyMethodProviderCreationExpression_Factory(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequirementExpressions> componentRequirementExpressionsProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<BindingGraph> bindingGraphProvider) {
    this.componentImplementationProvider = componentImplementationProvider;
    this.componentRequirementExpressionsProvider = componentRequirementExpressionsProvider;
    this.compilerOptionsProvider = compilerOptionsProvider;
    this.bindingGraphProvider = bindingGraphProvider;
  }

  /**
   * Accepts only a ProvisionBinding; with four providers, each call makes four get calls, left to
   * right in constructor order.
   */
  public DependencyMethodProviderCreationExpression get(
      ProvisionBinding binding) {
    return newInstance(binding, componentImplementationProvider.get(), componentRequirementExpressionsProvider.get(), compilerOptionsProvider.get(), bindingGraphProvider.get());
  }

  public static DependencyMethodProviderCreationExpression_Factory create(
      Provider<ComponentImplementation> componentImplementationProvider,
      Provider<ComponentRequirementExpressions> componentRequirementExpressionsProvider,
      Provider<CompilerOptions> compilerOptionsProvider,
      Provider<BindingGraph> bindingGraphProvider) {
    return new DependencyMethodProviderCreationExpression_Factory(componentImplementationProvider, componentRequirementExpressionsProvider, compilerOptionsProvider, bindingGraphProvider);
  }

  /**
   * Usable without providers when the caller already holds all four collaborators; the order
   * mirrors the constructor.
   */
  public static DependencyMethodProviderCreationExpression newInstance(ProvisionBinding binding,
      ComponentImplementation componentImplementation,
      ComponentRequirementExpressions componentRequirementExpressions,
      CompilerOptions compilerOptions, BindingGraph bindingGraph) {
    return new DependencyMethodProviderCreationExpression(binding, componentImplementation, componentRequirementExpressions, compilerOptions, bindingGraph);
  }
}
