/*
 * Builds LoginPasswordController objects in two stages. The store factory and the router come from
 * providers given once. The fragment and the view creator are supplied on each get call.
 * newInstance does the construction itself and also works without providers.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login.ui;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment;
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPasswordStoreFactory;
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter;

/**
 * Empty scope and qualifier metadata mark the controller as unscoped and unqualified. The
 * suppressions cover the unchecked cast below and Java access to Kotlin internal types.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginPasswordController_Factory {
  // Read only inside get, so each call receives what the provider returns at that moment;
  // HostComponent's provider builds a new store factory every time.
  private final Provider<LoginPasswordStoreFactory> storeFactoryProvider;

  private final Provider<HostRouter> routerProvider;

  public LoginPasswordController_Factory(Provider<LoginPasswordStoreFactory> storeFactoryProvider,
      Provider<HostRouter> routerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public LoginPasswordController get(LoginPasswordFragment fragment,
      Function1<? super View, ? extends LoginPasswordView> viewCreator) {
    return newInstance(fragment, viewCreator, storeFactoryProvider.get(), routerProvider.get());
  }

  public static LoginPasswordController_Factory create(
      Provider<LoginPasswordStoreFactory> storeFactoryProvider, Provider<HostRouter> routerProvider) {
    return new LoginPasswordController_Factory(storeFactoryProvider, routerProvider);
  }

  public static LoginPasswordController newInstance(LoginPasswordFragment fragment,
      Function1<? super View, ? extends LoginPasswordView> viewCreator,
      LoginPasswordStoreFactory storeFactory, HostRouter router) {
    // The cast only changes the generic arguments of Function1, which erasure does not check, so
    // it cannot throw here.
    return new LoginPasswordController(fragment, (Function1<View, LoginPasswordView>) viewCreator, storeFactory, router);
  }
}
