/*
 * Builds the view-level payment component from a payment link, a request key, an AndroidComponent
 * and a parent PaymentComponent. Build checks all four inputs and pairs them with a new
 * PaymentViewModule. The impl then wires providers so that the router proxy and the presenter are
 * each made lazily and only once per component, while the router is rebuilt on every getRouter
 * call. The command provider, dependency and container id are read from the parent when they are
 * needed rather than held here.
 */
package ru.evlaria.user_payment.web.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider;
import ru.evlaria.user_payment.web.contract.PaymentDependency;
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter;
import ru.evlaria.user_payment.web.contract.internal.PaymentViewContract;
import ru.evlaria.user_payment.web.di.PaymentComponent;
import ru.evlaria.user_payment.web.presentation.view.PaymentFragment;
import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.viper.arch.router.RouterProxy;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPaymentViewComponent {
  private DaggerPaymentViewComponent() {
  }

  public static PaymentViewComponent.Builder builder() {
    return new Builder();
  }

  // Setter order is free and a repeated call overwrites the earlier value; every setter throws
  // NullPointerException on null.
  public static final class Builder implements PaymentViewComponent.Builder {
    private String paymentLink;

    private String requestKey;

    private AndroidComponent androidComponent;

    private PaymentComponent paymentComponent;

    private Builder() {
    }

    @Override
    public Builder paymentLink(String paymentLink) {
      this.paymentLink = Preconditions.checkNotNull(paymentLink);
      return this;
    }

    @Override
    public Builder requestKey(String requestKey) {
      this.requestKey = Preconditions.checkNotNull(requestKey);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent androidComponent) {
      this.androidComponent = Preconditions.checkNotNull(androidComponent);
      return this;
    }

    @Override
    public Builder component(PaymentComponent component) {
      this.paymentComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public PaymentViewComponent build() {
      Preconditions.checkBuilderRequirement(paymentComponent, PaymentComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(paymentLink, String.class);
      Preconditions.checkBuilderRequirement(requestKey, String.class);
      // A new PaymentViewModule per build gives each view component its own module instance and,
      // through DoubleCheck, its own presenter and router proxy.
      return new PaymentViewComponentImpl(new PaymentViewModule(), paymentLink, requestKey, androidComponent, paymentComponent);
    }
  }

  public static final class PaymentViewComponentImpl implements PaymentViewComponent {
    private final PaymentViewComponentImpl paymentViewComponentImpl = this;

    private final String requestKey;

    private final PaymentViewModule paymentViewModule;

    private final AndroidComponent androidComponent;

    private final PaymentComponent paymentComponent;

    /**
     * The four providers below are assigned only in initialize, which the constructor calls after
     * storing the other fields.
     */
    private Provider<String> paymentLinkProvider;

    private Provider<PaymentCommandProvider> paymentCommandProvider;

    private Provider<RouterProxy<PaymentRouter>> provideRouterProxy$user_payment_web_releaseProvider;

    private Provider<PaymentViewContract.Presenter> providePresenter$user_payment_web_releaseProvider;

    private PaymentViewComponentImpl(PaymentViewModule paymentViewModuleParam,
        String paymentLink, String requestKeyParam, AndroidComponent androidComponentParam,
        PaymentComponent paymentComponentParam) {

      this.paymentViewModule = paymentViewModuleParam;
      this.requestKey = requestKeyParam;
      this.androidComponent = androidComponentParam;
      this.paymentComponent = paymentComponentParam;
      initialize(paymentViewModuleParam, paymentLink, requestKeyParam, androidComponentParam, paymentComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PaymentViewModule paymentViewModuleParam, final String paymentLink,
        final String requestKeyParam, final AndroidComponent androidComponentParam,
        final PaymentComponent paymentComponentParam) {
      // InstanceFactory hands back this same link string on every get.
      this.paymentLinkProvider = InstanceFactory.create(paymentLink);
      this.paymentCommandProvider = new PaymentCommandProviderProvider(paymentComponentParam);
      // DoubleCheck memoizes the factory: the first get creates the RouterProxy, and later gets
      // from any thread return that one object.
      this.provideRouterProxy$user_payment_web_releaseProvider = DoubleCheck.provider(PaymentViewModule_ProvideRouterProxy$user_payment_web_releaseFactory.create(paymentViewModuleParam));
      // Must come after the three assignments above, because the presenter factory captures those
      // provider fields; if it were moved earlier it would capture null. The presenter receives
      // the router proxy provider, not the router.
      this.providePresenter$user_payment_web_releaseProvider = DoubleCheck.provider(PaymentViewModule_ProvidePresenter$user_payment_web_releaseFactory.create(paymentViewModuleParam, paymentLinkProvider, paymentCommandProvider, provideRouterProxy$user_payment_web_releaseProvider));
    }

    @Override
    public void inject(PaymentFragment fragment) {
    }

    @Override
    public PaymentDependency getDependency() {
      // Asks the parent on each call; a null from the parent becomes a NullPointerException here
      // rather than somewhere later.
      return Preconditions.checkNotNullFromComponent(paymentComponent.getDependency());
    }

    @Override
    public PaymentViewContract.Presenter getPresenter() {
      // Returns the same presenter on every call for this component instance, because its provider
      // is wrapped in DoubleCheck.
      return providePresenter$user_payment_web_releaseProvider.get();
    }

    @Override
    public PaymentRouter getRouter() {
      // Not cached: each call runs the module's router method again with the request key, the
      // parent's current dependency and container id, and the AndroidComponent. It throws
      // NullPointerException if the parent's dependency is null.
      return PaymentViewModule_ProvideRouter$user_payment_web_releaseFactory.provideRouter$user_payment_web_release(paymentViewModule, requestKey, Preconditions.checkNotNullFromComponent(paymentComponent.getDependency()), androidComponent, paymentComponent.getContainerId());
    }

    /**
     * Reads the command provider from the parent component on every get instead of storing it, so
     * the presenter factory receives whatever the parent returns at that moment.
     */
    public static final class PaymentCommandProviderProvider implements Provider<PaymentCommandProvider> {
      private final PaymentComponent paymentComponent;

      public PaymentCommandProviderProvider(PaymentComponent paymentComponent) {
        this.paymentComponent = paymentComponent;
      }

      @Override
      public PaymentCommandProvider get() {
        return Preconditions.checkNotNullFromComponent(paymentComponent.paymentCommandProvider());
      }
    }
  }
}
