/*
 * Gives Dagger the payment presenter binding. It stores the module and the providers of the
 * payment link, the payment command provider and the router proxy. On each get() it pulls the
 * current values from those providers and passes them to PaymentViewModule.providePresenter. It
 * keeps no instance between calls.
 */
package ru.evlaria.user_payment.web.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider;
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter;
import ru.evlaria.user_payment.web.contract.internal.PaymentViewContract;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

/**
 * Records that an input carries the Named qualifier and that the binding has the Singleton scope.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentViewModule_ProvidePresenter$user_payment_web_releaseFactory implements Factory<PaymentViewContract.Presenter> {
  private final PaymentViewModule module;

  private final Provider<String> paymentLinkProvider;

  private final Provider<PaymentCommandProvider> paymentCommandProvider;

  private final Provider<RouterProxy<PaymentRouter>> routerProxyProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public PaymentViewModule_ProvidePresenter$user_payment_web_releaseFactory(
      PaymentViewModule module, Provider<String> paymentLinkProvider,
      Provider<PaymentCommandProvider> paymentCommandProvider,
      Provider<RouterProxy<PaymentRouter>> routerProxyProvider) {
    this.module = module;
    this.paymentLinkProvider = paymentLinkProvider;
    this.paymentCommandProvider = paymentCommandProvider;
    this.routerProxyProvider = routerProxyProvider;
  }

  @Override
  public PaymentViewContract.Presenter get() {
    // Resolves the inputs in parameter order (link, command provider, proxy) and builds the
    // presenter through the static helper.
    return providePresenter$user_payment_web_release(module, paymentLinkProvider.get(), paymentCommandProvider.get(), routerProxyProvider.get());
  }

  public static PaymentViewModule_ProvidePresenter$user_payment_web_releaseFactory create(
      PaymentViewModule module, Provider<String> paymentLinkProvider,
      Provider<PaymentCommandProvider> paymentCommandProvider,
      Provider<RouterProxy<PaymentRouter>> routerProxyProvider) {
    return new PaymentViewModule_ProvidePresenter$user_payment_web_releaseFactory(module, paymentLinkProvider, paymentCommandProvider, routerProxyProvider);
  }

  /**
   * The static form builds a presenter from values the caller already holds, with no factory
   * instance.
   */
  public static PaymentViewContract.Presenter providePresenter$user_payment_web_release(
      PaymentViewModule instance, String paymentLink, PaymentCommandProvider paymentCommandProvider,
      RouterProxy<PaymentRouter> routerProxy) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter$user_payment_web_release(paymentLink, paymentCommandProvider, routerProxy));
  }
}
