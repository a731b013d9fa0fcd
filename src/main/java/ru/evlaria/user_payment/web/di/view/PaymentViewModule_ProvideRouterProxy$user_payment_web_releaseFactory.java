/*
 * Gives Dagger the router proxy that the presenter drives and the fragment attaches a router to.
 * It needs only the module, because the proxy has no inputs. Each get() returns a fresh
 * RouterProxy; the Singleton scope in its metadata marks it as one per component.
 */
package ru.evlaria.user_payment.web.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.evlaria.user_payment.web.contract.internal.PaymentRouter;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PaymentViewModule_ProvideRouterProxy$user_payment_web_releaseFactory implements Factory<RouterProxy<PaymentRouter>> {
  private final PaymentViewModule module;

  public PaymentViewModule_ProvideRouterProxy$user_payment_web_releaseFactory(
      PaymentViewModule module) {
    this.module = module;
  }

  @Override
  public RouterProxy<PaymentRouter> get() {
    // Delegates to the static helper so both paths share the null check.
    return provideRouterProxy$user_payment_web_release(module);
  }

  public static PaymentViewModule_ProvideRouterProxy$user_payment_web_releaseFactory create(
      PaymentViewModule module) {
    return new PaymentViewModule_ProvideRouterProxy$user_payment_web_releaseFactory(module);
  }

  public static RouterProxy<PaymentRouter> provideRouterProxy$user_payment_web_release(
      PaymentViewModule instance) {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRouterProxy$user_payment_web_release());
  }
}
