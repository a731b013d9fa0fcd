/*
 * Implements the card section component over the four objects passed to its factory. Three are
 * returned exactly as given, and the resource provider is read from the common component on each
 * call. Callers get a factory from factory(), call create once, and then use the getters of the
 * returned component. Nothing is built or cached beyond the stored references.
 */
package ru.gardetra.sbis.showcase.payment_card_list.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.evlaria.user_payment.decl.PaymentFragmentProvider;
import ru.evlaria.user_payment.domain.payment_card.PaymentCardCommandProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider;

/**
 * Component of the payment card list: serves the instances given to its factory.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPaymentCardListComponent {
  // Private, so instances come only through factory().
  private DaggerPaymentCardListComponent() {
  }

  public static PaymentCardListComponent.Factory factory() {
    // Each call returns a new factory; it holds no state, so any of them behaves the same.
    return new Factory();
  }

  private static final class Factory implements PaymentCardListComponent.Factory {
    @Override
    public PaymentCardListComponent create(CommonSingletonComponent commonSingletonComponent,
        PaymentFragmentProvider paymentFragmentProvider,
        ContainerFrameIdProvider containerFrameIdProvider,
        PaymentCardCommandProvider paymentCardCommandProvider) {
      // Every argument is checked before construction, so a null fails here with
      // NullPointerException rather than later, when a getter hands it out.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(paymentFragmentProvider);
      Preconditions.checkNotNull(containerFrameIdProvider);
      Preconditions.checkNotNull(paymentCardCommandProvider);
      return new PaymentCardListComponentImpl(commonSingletonComponent, paymentFragmentProvider,
          containerFrameIdProvider, paymentCardCommandProvider);
    }
  }

  // Its only state is the four constructor arguments, kept in final fields.
  private static final class PaymentCardListComponentImpl implements PaymentCardListComponent {
    private final PaymentFragmentProvider paymentFragmentProvider;

    private final ContainerFrameIdProvider containerFrameIdProvider;

    private final PaymentCardCommandProvider paymentCardCommandProvider;

    private final CommonSingletonComponent commonSingletonComponent;

    private PaymentCardListComponentImpl(CommonSingletonComponent commonSingletonComponentParam,
        PaymentFragmentProvider paymentFragmentProviderParam,
        ContainerFrameIdProvider containerFrameIdProviderParam,
        PaymentCardCommandProvider paymentCardCommandProviderParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.paymentFragmentProvider = paymentFragmentProviderParam;
      this.containerFrameIdProvider = containerFrameIdProviderParam;
      this.paymentCardCommandProvider = paymentCardCommandProviderParam;
    }

    @Override
    public ResourceProvider getResourceProvider() {
      // Delegates instead of storing the value, so each call returns whatever the common component
      // provides at that moment.
      return commonSingletonComponent.getResourceProvider();
    }

    @Override
    public PaymentFragmentProvider getPaymentFragmentProvider() {
      return paymentFragmentProvider;
    }

    @Override
    public ContainerFrameIdProvider getContainerFrameIdProvider() {
      return containerFrameIdProvider;
    }

    @Override
    public PaymentCardCommandProvider getPaymentCardCommandProvider() {
      return paymentCardCommandProvider;
    }
  }
}
