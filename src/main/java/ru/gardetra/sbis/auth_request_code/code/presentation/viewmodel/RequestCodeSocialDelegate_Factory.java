/*
 * Creates the RequestCodeSocialDelegate that the module's social view-model provision takes as its
 * delegate. It holds providers for the router, resources, the automate, the error handler and
 * RequestDelegate. get() draws one value from each provider in that order and passes them
 * positionally to newInstance, which calls the constructor. This class keeps no instance, so each
 * get() builds a new delegate.
 */
package ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate;
import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.automate.Automate;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.login.common.utils.ErrorHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestCodeSocialDelegate_Factory implements Factory<RequestCodeSocialDelegate> {
  private final Provider<RequestCodeRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  // The delegate's clear() forwards to this automate's onRecipientChanged. Which automate instance
  // the provider returns therefore decides whose state gets reset.
  private final Provider<Automate> automateProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  // RequestDelegate performs the blocking sendSocialData call, which the delegate runs off the UI
  // thread.
  private final Provider<RequestDelegate> requestDelegateProvider;

  public RequestCodeSocialDelegate_Factory(Provider<RequestCodeRouter> routerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Automate> automateProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RequestDelegate> requestDelegateProvider) {
    this.routerProvider = routerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.automateProvider = automateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.requestDelegateProvider = requestDelegateProvider;
  }

  @Override
  public RequestCodeSocialDelegate get() {
    return newInstance(routerProvider.get(), resourceProviderProvider.get(), automateProvider.get(), errorHandlerProvider.get(), requestDelegateProvider.get());
  }

  public static RequestCodeSocialDelegate_Factory create(Provider<RequestCodeRouter> routerProvider, Provider<ResourceProvider> resourceProviderProvider, Provider<Automate> automateProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<RequestDelegate> requestDelegateProvider) {
    return new RequestCodeSocialDelegate_Factory(routerProvider, resourceProviderProvider, automateProvider, errorHandlerProvider, requestDelegateProvider);
  }

  // Positional call; the order must match the delegate's constructor.
  public static RequestCodeSocialDelegate newInstance(RequestCodeRouter router, ResourceProvider resourceProvider, Automate automate, ErrorHandler errorHandler, RequestDelegate requestDelegate) {
    return new RequestCodeSocialDelegate(router, resourceProvider, automate, errorHandler, requestDelegate);
  }
}
