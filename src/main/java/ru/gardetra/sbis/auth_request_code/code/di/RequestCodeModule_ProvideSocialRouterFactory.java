/*
 * Supplies the SocialAuthRouter binding by passing the screen's RequestCodeRouter to
 * RequestCodeModule, and rejects a null result.
 */
package ru.gardetra.sbis.auth_request_code.code.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.auth_request_code.code.presentation.RequestCodeRouter;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter;

/**
 * No caching here: each get() calls the module again, and the component wraps this factory in
 * DoubleCheck to keep one router.
 */
@ScopeMetadata("ru.gardetra.sbis.login.common.utils.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestCodeModule_ProvideSocialRouterFactory implements Factory<SocialAuthRouter> {
  private final RequestCodeModule module;

  private final Provider<RequestCodeRouter> routerProvider;

  public RequestCodeModule_ProvideSocialRouterFactory(RequestCodeModule module,
      Provider<RequestCodeRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public SocialAuthRouter get() {
    // The RequestCodeRouter is fetched from its provider on each call, so this factory shares
    // whatever caching that provider applies.
    return provideSocialRouter(module, routerProvider.get());
  }

  public static RequestCodeModule_ProvideSocialRouterFactory create(RequestCodeModule module,
      Provider<RequestCodeRouter> routerProvider) {
    return new RequestCodeModule_ProvideSocialRouterFactory(module, routerProvider);
  }

  public static SocialAuthRouter provideSocialRouter(RequestCodeModule instance,
      RequestCodeRouter router) {
    // Fails with a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSocialRouter(router));
  }
}
