/*
 * Builds SocnetConfirmController objects. The store factory and the router come from providers
 * fixed at creation. Each get call adds the fragment and the view creator, then calls newInstance.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment;
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStoreFactory;
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter;

/**
 * Empty scope and qualifier metadata mark the controller as unscoped and unqualified. The
 * suppressions cover the unchecked function cast and Java use of Kotlin internal classes.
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
public final class SocnetConfirmController_Factory {
  private final Provider<SocnetConfirmStoreFactory> storeFactoryProvider;

  private final Provider<HostRouter> routerProvider;

  public SocnetConfirmController_Factory(Provider<SocnetConfirmStoreFactory> storeFactoryProvider,
      Provider<HostRouter> routerProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public SocnetConfirmController get(SocnetConfirmFragment fragment,
      Function1<? super View, ? extends SocnetConfirmView> viewCreator) {
    // Both providers are read on every call, so with HostComponent's lambdas each controller gets
    // a new SocnetConfirmStoreFactory and the shared router.
    return newInstance(fragment, viewCreator, storeFactoryProvider.get(), routerProvider.get());
  }

  public static SocnetConfirmController_Factory create(
      Provider<SocnetConfirmStoreFactory> storeFactoryProvider, Provider<HostRouter> routerProvider) {
    return new SocnetConfirmController_Factory(storeFactoryProvider, routerProvider);
  }

  public static SocnetConfirmController newInstance(SocnetConfirmFragment fragment,
      Function1<? super View, ? extends SocnetConfirmView> viewCreator,
      SocnetConfirmStoreFactory storeFactory, HostRouter router) {
    // Only the Function1 type arguments change, and erasure leaves them unchecked, so the cast
    // does not throw.
    return new SocnetConfirmController(fragment, (Function1<View, SocnetConfirmView>) viewCreator, storeFactory, router);
  }
}
