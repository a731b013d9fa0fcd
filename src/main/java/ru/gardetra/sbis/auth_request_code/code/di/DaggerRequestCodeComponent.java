/*
 * Builds the object graph for the request-code screen with Dagger: a factory takes the screen's
 * fragment and a host component, and the component wires twenty-six providers whose one public
 * output is the screen's view model. Values owned by the host (router, resources, context, request
 * delegate, config, error handler, back-press flag) are read through small adapter providers on
 * each request. Most screen-level objects are wrapped in DoubleCheck, so each is built once per
 * component. All wiring happens in one initialize pass whose order follows the dependency chain
 * and ends at viewModel().
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.auth_request_code.code.RequestDelegate;
import ru.gardetra.sbis.auth_request_code.code.data.BasePinCodeRepository;
import ru.gardetra.sbis.auth_request_code.code.data.BasePinCodeRepository_Factory;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeFragment;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter_Factory;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeSocialDelegate;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeSocialDelegate_Factory;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeViewModel;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate_Factory;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states.StateSwitcher;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.states.StateSwitcher_Factory;
import ru.gardetra.sbis.auth_request_code.host.di.HostFragmentComponent;
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig;
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeHostRouter;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.ResourceProvider_Factory;
import ru.gardetra.sbis.login.common.data.mappers.PasswordLevelMapper_Factory;
import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository;
import ru.gardetra.sbis.login.common.data.storage.PinCodePrefs;
import ru.gardetra.sbis.login.common.data.storage.PinCodePrefs_Factory;
import ru.gardetra.sbis.login.common.utils.ErrorHandler;
import ru.gardetra.sbis.login.common.utils.SecondsTimer;
import ru.gardetra.sbis.login.common.utils.delegates.OnFocusKeyboardHiding;
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner;
import ru.gardetra.sbis.login.common.utils.validators.Validator;
import ru.gardetra.sbis.login.common.utils.validators.Validator_Factory;
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialViewModel;

/**
 * Serves only as a holder for the static factory() entry point and the nested Factory and
 * component classes; the private constructor stops it being instantiated.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRequestCodeComponent {
  private DaggerRequestCodeComponent() {
  }

  // Each call returns a new stateless Factory; all component state lives in the
  // RequestCodeComponentImpl that create() builds.
  public static RequestCodeComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements RequestCodeComponent.Factory {
    private Factory() {
    }

    @Override
    public RequestCodeComponent create(RequestCodeFragment fragment,
        HostFragmentComponent hostFragmentComponent) {
      // Both arguments are checked first, so a null fragment or host component fails here with a
      // NullPointerException, not later when a provider is first used.
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(hostFragmentComponent);
      // A fresh RequestCodeModule is created per component, so calling create() twice yields two
      // independent graphs with separate cached objects.
      return new RequestCodeComponentImpl(new RequestCodeModule(), hostFragmentComponent, fragment);
    }
  }

  // Holds the provider for every binding the screen needs. Fields are filled once in initialize
  // and only read afterwards; caching happens inside the DoubleCheck wrappers, not in these
  // fields.
  public static final class RequestCodeComponentImpl implements RequestCodeComponent {
    private final RequestCodeComponentImpl requestCodeComponentImpl = this;

    /**
     * Each provider field below is assigned exactly once, during construction, and stays null
     * until initialize runs.
     */
    private Provider<FragmentCommandRunner<RequestCodeFragment>> provideCommandRunnerProvider;

    private Provider<RequestCodeFragment> fragmentProvider;

    private Provider<CodeHostRouter> hostRouterProvider;

    private Provider<RequestCodeRouter> requestCodeRouterProvider;

    private Provider<Context> contextProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<RequestDelegate> requestDelegateProvider;

    private Provider<PinCodePrefs> pinCodePrefsProvider;

    private Provider<BasePinCodeRepository> basePinCodeRepositoryProvider;

    /**
     * Built by the module from the fragment and the shared BasePinCodeRepository.
     */
    private Provider<PinCodeFeature<Object>> providePinCodeRepositoryProvider;

    private Provider<RequestCodeConfig> requestCodeConfigProvider;

    private Provider<ActivityResultLauncher<Intent>> provideActivityLauncherProvider;

    private Provider<ErrorHandler> errorHandlerProvider;

    private Provider<SecondsTimer> provideSecondsTimerProvider;

    private Provider<ValidationRepository> provideValidationRepositoryProvider;

    private Provider<Validator> validatorProvider;

    private Provider<StateSwitcher> stateSwitcherProvider;

    private Provider<Automate> automateProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<SocialAuthRouter> provideSocialRouterProvider;

    private Provider<RequestCodeSocialDelegate> requestCodeSocialDelegateProvider;

    private Provider<SocialViewModel> provideSocialViewModelDelegateProvider;

    private Provider<OnFocusKeyboardHiding> provideKeyboardHidingProvider;

    /**
     * Not cached here: each get() asks the host again.
     */
    private Provider<Boolean> provideCloseOnBackPressProvider;

    private Provider<RequestCodeViewModelFactory> requestCodeViewModelFactoryProvider;

    private Provider<RequestCodeViewModel> provideViewModelProvider;

    private RequestCodeComponentImpl(RequestCodeModule requestCodeModuleParam,
        HostFragmentComponent hostFragmentComponentParam,
        RequestCodeFragment fragment) {
      // The constructor does nothing but wiring, so no screen object is built until something
      // calls get().
      initialize(requestCodeModuleParam, hostFragmentComponentParam, fragment);

    }

    /**
     * Order matters: each create call captures the provider fields it is given at that moment, so
     * a field passed before it is assigned would be captured as null. For example, the
     * RequestCodeRouter step needs the command runner, host router, fragment, resources, pin-code
     * repository, config and activity launcher, and all of them are assigned earlier.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RequestCodeModule requestCodeModuleParam,
        final HostFragmentComponent hostFragmentComponentParam,
        final RequestCodeFragment fragment) {
      // Wraps the fragment passed to create(), so every consumer receives that same instance.
      this.fragmentProvider = InstanceFactory.<RequestCodeFragment>create(fragment);
      // DoubleCheck memoizes: the first get() builds the command runner, and later calls from any
      // thread return that same object.
      this.provideCommandRunnerProvider = DoubleCheck.provider(RequestCodeModule_ProvideCommandRunnerFactory.create(requestCodeModuleParam, fragmentProvider));
      // The host-backed providers do not cache; each get() asks hostFragmentComponent again.
      this.hostRouterProvider = new HostRouterProvider(hostFragmentComponentParam);
      this.resourcesProvider = new ResourcesProvider(hostFragmentComponentParam);
      this.requestDelegateProvider = new RequestDelegateProvider(hostFragmentComponentParam);
      this.contextProvider = new ContextProvider(hostFragmentComponentParam);
      this.pinCodePrefsProvider = DoubleCheck.provider(PinCodePrefs_Factory.create(contextProvider));
      // The base pin-code repository is built once and shared. It feeds the module's pin-code
      // repository below and is also passed directly to the view-model factory.
      this.basePinCodeRepositoryProvider = DoubleCheck.provider(BasePinCodeRepository_Factory.create(requestDelegateProvider, pinCodePrefsProvider, resourcesProvider));
      this.providePinCodeRepositoryProvider = DoubleCheck.provider(RequestCodeModule_ProvidePinCodeRepositoryFactory.create(requestCodeModuleParam, fragmentProvider, basePinCodeRepositoryProvider));
      this.requestCodeConfigProvider = new RequestCodeConfigProvider(hostFragmentComponentParam);
      this.provideActivityLauncherProvider = DoubleCheck.provider(RequestCodeModule_ProvideActivityLauncherFactory.create(requestCodeModuleParam, fragmentProvider));
      this.requestCodeRouterProvider = DoubleCheck.provider(RequestCodeRouter_Factory.create(provideCommandRunnerProvider, hostRouterProvider, fragmentProvider, resourcesProvider, providePinCodeRepositoryProvider, requestCodeConfigProvider, provideActivityLauncherProvider));
      this.errorHandlerProvider = new ErrorHandlerProvider(hostFragmentComponentParam);
      this.provideSecondsTimerProvider = DoubleCheck.provider(RequestCodeModule_ProvideSecondsTimerFactory.create(requestCodeModuleParam));
      // Neither the validation repository provider nor the Validator provider caches, so each
      // request may create a new object; only the StateSwitcher that consumes them is cached.
      this.provideValidationRepositoryProvider = RequestCodeModule_ProvideValidationRepositoryFactory.create(requestCodeModuleParam, PasswordLevelMapper_Factory.create());
      this.validatorProvider = Validator_Factory.create(provideValidationRepositoryProvider);
      this.stateSwitcherProvider = DoubleCheck.provider(StateSwitcher_Factory.create(requestDelegateProvider, provideSecondsTimerProvider, validatorProvider));
      // Automate is not wrapped in DoubleCheck, so the social delegate and the view-model factory
      // draw from it separately and are not guaranteed the same Automate. Both do share the single
      // cached StateSwitcher.
      this.automateProvider = Automate_Factory.create(requestCodeConfigProvider, stateSwitcherProvider);
      this.resourceProvider = ResourceProvider_Factory.create(contextProvider);
      // The social router is built from the one cached RequestCodeRouter.
      this.provideSocialRouterProvider = DoubleCheck.provider(RequestCodeModule_ProvideSocialRouterFactory.create(requestCodeModuleParam, requestCodeRouterProvider));
      this.requestCodeSocialDelegateProvider = DoubleCheck.provider(RequestCodeSocialDelegate_Factory.create(requestCodeRouterProvider, resourceProvider, automateProvider, errorHandlerProvider, requestDelegateProvider));
      // The social view model combines the social router, the social delegate and the host config;
      // each of these inputs is itself cached or owned by the host.
      this.provideSocialViewModelDelegateProvider = DoubleCheck.provider(RequestCodeModule_ProvideSocialViewModelDelegateFactory.create(requestCodeModuleParam, provideSocialRouterProvider, requestCodeSocialDelegateProvider, requestCodeConfigProvider));
      this.provideKeyboardHidingProvider = DoubleCheck.provider(RequestCodeModule_ProvideKeyboardHidingFactory.create(requestCodeModuleParam));
      this.provideCloseOnBackPressProvider = new ProvideCloseOnBackPressProvider(hostFragmentComponentParam);
      // Every branch converges on the view-model factory. It receives the router, error handler,
      // Automate, resources, social view model, keyboard hiding, both pin-code repositories and
      // the back-press flag.
      this.requestCodeViewModelFactoryProvider = DoubleCheck.provider(RequestCodeViewModelFactory_Factory.create(requestCodeRouterProvider, errorHandlerProvider, automateProvider, resourceProvider, provideSocialViewModelDelegateProvider, provideKeyboardHidingProvider, providePinCodeRepositoryProvider, basePinCodeRepositoryProvider, provideCloseOnBackPressProvider));
      // The final binding asks the module for the view model using the fragment and the cached
      // factory; DoubleCheck makes viewModel() return one instance per component.
      this.provideViewModelProvider = DoubleCheck.provider(RequestCodeModule_ProvideViewModelFactory.create(requestCodeModuleParam, fragmentProvider, requestCodeViewModelFactoryProvider));
    }

    @Override
    public RequestCodeViewModel viewModel() {
      // The first call builds the whole chain on demand; later calls return the cached view model.
      return provideViewModelProvider.get();
    }

    public static final class HostRouterProvider implements Provider<CodeHostRouter> {
      private final HostFragmentComponent hostFragmentComponent;

      public HostRouterProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public CodeHostRouter get() {
        // checkNotNullFromComponent throws a NullPointerException if the host returns null, so a
        // missing host binding fails at the first request.
        return Preconditions.checkNotNullFromComponent(hostFragmentComponent.hostRouter());
      }
    }

    public static final class ResourcesProvider implements Provider<Resources> {
      private final HostFragmentComponent hostFragmentComponent;

      public ResourcesProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public Resources get() {
        return Preconditions.checkNotNullFromComponent(hostFragmentComponent.resources());
      }
    }

    public static final class RequestDelegateProvider implements Provider<RequestDelegate> {
      private final HostFragmentComponent hostFragmentComponent;

      public RequestDelegateProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public RequestDelegate get() {
        return Preconditions.checkNotNullFromComponent(hostFragmentComponent.requestDelegate());
      }
    }

    public static final class ContextProvider implements Provider<Context> {
      private final HostFragmentComponent hostFragmentComponent;

      public ContextProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(hostFragmentComponent.context());
      }
    }

    public static final class RequestCodeConfigProvider implements Provider<RequestCodeConfig> {
      private final HostFragmentComponent hostFragmentComponent;

      public RequestCodeConfigProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public RequestCodeConfig get() {
        return Preconditions.checkNotNullFromComponent(hostFragmentComponent.requestCodeConfig());
      }
    }

    public static final class ErrorHandlerProvider implements Provider<ErrorHandler> {
      private final HostFragmentComponent hostFragmentComponent;

      public ErrorHandlerProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public ErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(hostFragmentComponent.errorHandler());
      }
    }

    /**
     * Unlike the other host adapters, this one returns the host value without a null check.
     */
    public static final class ProvideCloseOnBackPressProvider implements Provider<Boolean> {
      private final HostFragmentComponent hostFragmentComponent;

      public ProvideCloseOnBackPressProvider(HostFragmentComponent hostFragmentComponent) {
        this.hostFragmentComponent = hostFragmentComponent;
      }

      @Override
      public Boolean get() {
        // The host is asked again on every get(), so the next consumer that asks sees a changed
        // host value.
        return hostFragmentComponent.provideCloseOnBackPress();
      }
    }
  }
}
