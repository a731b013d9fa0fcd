/*
 * Gives Dagger the payment router binding. It stores the providers of the result key, the external
 * payment features, the Android component and the container id. On each get() it passes their
 * values to PaymentViewModule.provideRouter. The binding has no scope, so every request yields a
 * new PaymentRouterImpl.
 */
package ru.evlaria.user_payment.web.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.evlaria.user_payment.web.contract.PaymentDependency;
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter;
import ru.gardetra.sbis.android_ext_decl.AndroidComponent;

/**
 * The empty ScopeMetadata marks the router as unscoped; only the request key input carries a Named
 * qualifier.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PaymentViewModule_ProvideRouter$user_payment_web_releaseFactory implements Factory<PaymentRouter> {
  private final PaymentViewModule module;

  private final Provider<String> requestKeyProvider;

  private final Provider<PaymentDependency> dependencyProvider;

  private final Provider<AndroidComponent> androidComponentProvider;

  /**
   * The container id arrives boxed as an Integer and is unboxed only when get() calls the static
   * helper.
   */
  private final Provider<Integer> containerIdProvider;

  public PaymentViewModule_ProvideRouter$user_payment_web_releaseFactory(PaymentViewModule module,
      Provider<String> requestKeyProvider, Provider<PaymentDependency> dependencyProvider,
      Provider<AndroidComponent> androidComponentProvider, Provider<Integer> containerIdProvider) {
    this.module = module;
    this.requestKeyProvider = requestKeyProvider;
    this.dependencyProvider = dependencyProvider;
    this.androidComponentProvider = androidComponentProvider;
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  public PaymentRouter get() {
    // Passing containerIdProvider.get() to the int parameter unboxes it, so a null from that
    // provider throws NullPointerException here.
    return provideRouter$user_payment_web_release(module, requestKeyProvider.get(), dependencyProvider.get(), androidComponentProvider.get(), containerIdProvider.get());
  }

  public static PaymentViewModule_ProvideRouter$user_payment_web_releaseFactory create(
      PaymentViewModule module, Provider<String> requestKeyProvider,
      Provider<PaymentDependency> dependencyProvider,
      Provider<AndroidComponent> androidComponentProvider, Provider<Integer> containerIdProvider) {
    return new PaymentViewModule_ProvideRouter$user_payment_web_releaseFactory(module, requestKeyProvider, dependencyProvider, androidComponentProvider, containerIdProvider);
  }

  public static PaymentRouter provideRouter$user_payment_web_release(PaymentViewModule instance,
      String requestKey, PaymentDependency dependency, AndroidComponent androidComponent,
      int containerId) {
    // Throws NullPointerException if the module method returns null instead of a router.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter$user_payment_web_release(requestKey, dependency, androidComponent, containerId));
  }
}
