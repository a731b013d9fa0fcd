/*
 * Builds the SocialViewModel for the code screen by handing a SocialAuthRouter, a
 * RequestCodeSocialDelegate and the RequestCodeConfig to the module's
 * provideSocialViewModelDelegate. Each get() draws one value from each of the three providers and
 * passes them, with the stored module, to the static method. No result is kept between calls. A
 * null from the module method fails the checkNotNullFromProvides check and is never handed to
 * callers.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.presentation.viewmodel.RequestCodeSocialDelegate;
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter;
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
public final class RequestCodeModule_ProvideSocialViewModelDelegateFactory implements Factory<SocialViewModel> {
  private final RequestCodeModule module;

  private final Provider<SocialAuthRouter> routerProvider;

  private final Provider<RequestCodeSocialDelegate> delegateProvider;

  private final Provider<RequestCodeConfig> configProvider;

  public RequestCodeModule_ProvideSocialViewModelDelegateFactory(RequestCodeModule module, Provider<SocialAuthRouter> routerProvider, Provider<RequestCodeSocialDelegate> delegateProvider, Provider<RequestCodeConfig> configProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.delegateProvider = delegateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SocialViewModel get() {
    // Providers are resolved only when get() runs, not in the constructor. Java evaluates the
    // three get() calls left to right, so the router is requested first, then the delegate, then
    // the config.
    return provideSocialViewModelDelegate(module, routerProvider.get(), delegateProvider.get(), configProvider.get());
  }

  public static RequestCodeModule_ProvideSocialViewModelDelegateFactory create(RequestCodeModule module, Provider<SocialAuthRouter> routerProvider, Provider<RequestCodeSocialDelegate> delegateProvider, Provider<RequestCodeConfig> configProvider) {
    return new RequestCodeModule_ProvideSocialViewModelDelegateFactory(module, routerProvider, delegateProvider, configProvider);
  }

  // Static form that works without a factory instance. The module's return value passes the null
  // check before it is returned.
  public static SocialViewModel provideSocialViewModelDelegate(RequestCodeModule instance, SocialAuthRouter router, RequestCodeSocialDelegate delegate, RequestCodeConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocialViewModelDelegate(router, delegate, config));
  }
}
