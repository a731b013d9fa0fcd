/*
 * Creates the RequestCodeViewModelFactory that the module's view-model provision receives. The
 * class stores nine providers, covering the router, error handling, the request-code automate,
 * resources, the social view model, keyboard hiding, the pin-code feature, the pin-code repository
 * and the back-press flag. get() resolves every provider once, in field order, and passes the
 * values positionally to newInstance, which calls the constructor directly. Because the mapping is
 * positional, the order here must follow the constructor's parameter order whenever either one
 * changes.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.data.BasePinCodeRepository;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.login.common.utils.ErrorHandler;
import ru.gardetra.sbis.login.common.utils.delegates.OnFocusKeyboardHiding;
import ru.gardetra.sbis.pin_code.decl.PinCodeFeature;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialViewModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeViewModelFactory_Factory implements Factory<RequestCodeViewModelFactory> {
  private final Provider<RequestCodeRouter> routerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Automate> automateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SocialViewModel> socialViewModelProvider;

  private final Provider<OnFocusKeyboardHiding> keyboardHidingProvider;

  // Declared with Object as the type argument. This matches the PinCodeFeature<Any> that
  // RequestCodeViewModel takes as its pinCodeFeature.
  private final Provider<PinCodeFeature<Object>> pinCodeFeatureProvider;

  private final Provider<BasePinCodeRepository> pinCodeRepositoryProvider;

  // The back-press flag comes as a boxed Boolean from its own binding rather than being fixed in
  // this class. It is passed on unchanged.
  private final Provider<Boolean> closeOnBackPressProvider;

  public RequestCodeViewModelFactory_Factory(Provider<RequestCodeRouter> routerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Automate> automateProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<SocialViewModel> socialViewModelProvider, Provider<OnFocusKeyboardHiding> keyboardHidingProvider, Provider<PinCodeFeature<Object>> pinCodeFeatureProvider, Provider<BasePinCodeRepository> pinCodeRepositoryProvider, Provider<Boolean> closeOnBackPressProvider) {
    this.routerProvider = routerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.automateProvider = automateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.socialViewModelProvider = socialViewModelProvider;
    this.keyboardHidingProvider = keyboardHidingProvider;
    this.pinCodeFeatureProvider = pinCodeFeatureProvider;
    this.pinCodeRepositoryProvider = pinCodeRepositoryProvider;
    this.closeOnBackPressProvider = closeOnBackPressProvider;
  }

  @Override
  public RequestCodeViewModelFactory get() {
    // Each call creates a new RequestCodeViewModelFactory and requests a value from every
    // provider. Whether those values are fresh or shared depends on what each provider returns.
    return newInstance(routerProvider.get(), errorHandlerProvider.get(), automateProvider.get(), resourceProviderProvider.get(), socialViewModelProvider.get(), keyboardHidingProvider.get(), pinCodeFeatureProvider.get(), pinCodeRepositoryProvider.get(), closeOnBackPressProvider.get());
  }

  // Only stores the providers; nothing is resolved until get() is called.
  public static RequestCodeViewModelFactory_Factory create(Provider<RequestCodeRouter> routerProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<Automate> automateProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<SocialViewModel> socialViewModelProvider, Provider<OnFocusKeyboardHiding> keyboardHidingProvider, Provider<PinCodeFeature<Object>> pinCodeFeatureProvider, Provider<BasePinCodeRepository> pinCodeRepositoryProvider, Provider<Boolean> closeOnBackPressProvider) {
    return new RequestCodeViewModelFactory_Factory(routerProvider, errorHandlerProvider, automateProvider, resourceProviderProvider, socialViewModelProvider, keyboardHidingProvider, pinCodeFeatureProvider, pinCodeRepositoryProvider, closeOnBackPressProvider);
  }

  // Skips the providers entirely, for a caller that already holds all nine values. The arguments
  // map one to one, in order, onto the constructor.
  public static RequestCodeViewModelFactory newInstance(RequestCodeRouter router, ErrorHandler errorHandler, Automate automate, ResourceProvider resourceProvider, SocialViewModel socialViewModel, OnFocusKeyboardHiding keyboardHiding, PinCodeFeature<Object> pinCodeFeature, BasePinCodeRepository pinCodeRepository, Boolean closeOnBackPress) {
    return new RequestCodeViewModelFactory(router, errorHandler, automate, resourceProvider, socialViewModel, keyboardHiding, pinCodeFeature, pinCodeRepository, closeOnBackPress);
  }
}
