/*
 * Builds the object graph that supplies a ConsentViewModel to a ConsentFragment. Factory.create
 * takes the fragment and a ConsentDependency, rejects nulls, and builds a ConsentComponentImpl,
 * whose initialize chains providers in order. The fragment becomes a fixed instance and the config
 * is read from the dependency. A memoized router is built from both, a repository is built over a
 * dispatcher provider, and a view-model factory combines router, config and repository. A memoized
 * view model is then made from the fragment and that factory.
 */
package ru.gardetra.sbis.consent.consent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.consent.consent.ConsentFragment;
import ru.gardetra.sbis.consent.consent.ConsentRouter;
import ru.gardetra.sbis.consent.consent.ConsentViewModel;
import ru.gardetra.sbis.login.common.contract.ConsentDependency;
import ru.gardetra.sbis.login.common.data.repository.consent.ConsentRepository;
import ru.gardetra.sbis.login.common.data.repository.consent.ConsentRepository_Factory;
import ru.gardetra.sbis.login.common.utils.ConsentConfig;
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider_Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConsentComponent {
  private DaggerConsentComponent() {
  }

  // Returns a fresh Factory on each call. The Factory itself holds no state.
  public static ConsentComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ConsentComponent.Factory {
    private Factory() {
    }

    @Override
    public ConsentComponent create(ConsentFragment fragment, ConsentDependency deps) {
      // Fails at once with an exception on a null argument, before any provider is built.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(deps);
      return new ConsentComponentImpl(new ConsentModule(), deps, fragment);
    }
  }

  public static final class ConsentComponentImpl implements ConsentComponent {
    private final ConsentComponentImpl consentComponentImpl = this;

    private Provider<ConsentFragment> fragmentProvider;

    private Provider<ConsentConfig> getConsentConfigProvider;

    private Provider<ConsentRouter> provideRouterProvider;

    private Provider<ConsentRepository> consentRepositoryProvider;

    private Provider<ConsentViewModelFactory> consentViewModelFactoryProvider;

    private Provider<ConsentViewModel> provideViewModelProvider;

    private ConsentComponentImpl(ConsentModule consentModuleParam,
        ConsentDependency consentDependencyParam, ConsentFragment fragmentParam) {
      initialize(consentModuleParam, consentDependencyParam, fragmentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConsentModule consentModuleParam,
        final ConsentDependency consentDependencyParam, ConsentFragment fragmentParam) {
      // Each provider here takes the ones assigned before it, so the order matters. Moving a line
      // above its inputs would pass null providers to the factory.
      this.fragmentProvider = InstanceFactory.create(fragmentParam);
      this.getConsentConfigProvider = new GetConsentConfigProvider(consentDependencyParam);
      // DoubleCheck makes the router be created lazily once and then reused for the life of this
      // component.
      this.provideRouterProvider = DoubleCheck.provider(ConsentModule_ProvideRouterFactory.create(consentModuleParam, fragmentProvider, getConsentConfigProvider));
      // Unlike the router and the view model, this provider and the view-model factory provider
      // are not wrapped in DoubleCheck.
      this.consentRepositoryProvider = ConsentRepository_Factory.create(DispatcherProvider_Factory.create());
      this.consentViewModelFactoryProvider = ConsentViewModelFactory_Factory.create(provideRouterProvider, getConsentConfigProvider, consentRepositoryProvider);
      this.provideViewModelProvider = DoubleCheck.provider(ConsentModule_ProvideViewModelFactory.create(consentModuleParam, fragmentProvider, consentViewModelFactoryProvider));
    }

    @Override
    public ConsentViewModel viewModel() {
      // Because the provider is memoized, repeated calls return the same view model instance.
      return provideViewModelProvider.get();
    }

    public static final class GetConsentConfigProvider implements Provider<ConsentConfig> {
      private final ConsentDependency consentDependency;

      public GetConsentConfigProvider(ConsentDependency consentDependency) {
        this.consentDependency = consentDependency;
      }

      @Override
      public ConsentConfig get() {
        // Asks the dependency on every get, and throws if it returns null.
        return Preconditions.checkNotNullFromComponent(consentDependency.getConsentConfig());
      }
    }
  }
}
