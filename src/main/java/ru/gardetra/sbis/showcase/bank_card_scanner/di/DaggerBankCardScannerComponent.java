/*
 * Assembles the bank card scanner component with Dagger: builder() returns a fresh Builder whose
 * three setters each reject null and store their argument, and build() checks that all three were
 * supplied before constructing BankCardScannerComponentImpl. The finished component holds the
 * BankCardScannerDependency and PaymentCardCommandProvider it was given and returns those same
 * instances from its two accessors, so calls on it create nothing new.
 */
package ru.gardetra.sbis.showcase.bank_card_scanner.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.evlaria.user_payment.domain.payment_card.PaymentCardCommandProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerDependency;

@DaggerGenerated
public final class DaggerBankCardScannerComponent {
  private DaggerBankCardScannerComponent() {
  }

  public static BankCardScannerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order, and a repeated call replaces the earlier value; build()
   * succeeds only after all three have been set.
   */
  public static final class Builder implements BankCardScannerComponent.Builder {
    private CommonSingletonComponent commonSingletonComponent;

    private BankCardScannerDependency dependency;

    private PaymentCardCommandProvider paymentCardCommandProvider;

    private Builder() {
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      // checkNotNull throws NullPointerException on null, so a null argument fails here at the
      // setter rather than later at build().
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    @Override
    public Builder dependency(BankCardScannerDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder paymentCardCommandProvider(PaymentCardCommandProvider paymentCardCommandProvider) {
      this.paymentCardCommandProvider = Preconditions.checkNotNull(paymentCardCommandProvider);
      return this;
    }

    @Override
    public BankCardScannerComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called; the checks run in this order, so the first unset one is the one reported.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(dependency, BankCardScannerDependency.class);
      Preconditions.checkBuilderRequirement(paymentCardCommandProvider, PaymentCardCommandProvider.class);
      return new BankCardScannerComponentImpl(commonSingletonComponent, dependency, paymentCardCommandProvider);
    }
  }

  public static final class BankCardScannerComponentImpl implements BankCardScannerComponent {
    private final BankCardScannerComponentImpl bankCardScannerComponentImpl = this;

    private final BankCardScannerDependency dependency;

    private final PaymentCardCommandProvider paymentCardCommandProvider;

    private BankCardScannerComponentImpl(CommonSingletonComponent commonSingletonComponent,
        BankCardScannerDependency dependencyParam,
        PaymentCardCommandProvider paymentCardCommandProviderParam) {

      this.dependency = dependencyParam;
      this.paymentCardCommandProvider = paymentCardCommandProviderParam;
    }

    /**
     * Returns the instance passed to the builder, the same one on every call.
     */
    @Override
    public BankCardScannerDependency getDependency() {
      return dependency;
    }

    @Override
    public PaymentCardCommandProvider paymentCardCommandProvider() {
      return paymentCardCommandProvider;
    }
  }
}
