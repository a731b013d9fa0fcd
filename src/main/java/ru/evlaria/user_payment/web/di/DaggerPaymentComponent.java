/*
 * Assembles the payment component through Dagger. The Builder gathers five inputs and build checks
 * that each one was supplied. PaymentComponentImpl keeps four of them and hands them back
 * unchanged from its getters. Setters may be called in any order, a repeated call replaces the
 * earlier value, and build must come last. Nothing is created lazily, so each object getter
 * returns the very instance passed to the builder.
 */
package ru.evlaria.user_payment.web.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider;
import ru.evlaria.user_payment.web.contract.PaymentDependency;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPaymentComponent {
  private DaggerPaymentComponent() {
  }

  // Each call gives a fresh Builder with no inputs set, so builders are never shared between
  // components.
  public static PaymentComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PaymentComponent.Builder {
    private CommonSingletonComponent commonSingletonComponent;

    private PaymentCommandProvider paymentCommandProvider;

    private ApiService apiService;

    private PaymentDependency dependency;

    /**
     * Boxed so that an id that was never set stays null, and build can tell it apart from a real
     * value such as 0.
     */
    private Integer containerId;

    private Builder() {
    }

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    @Override
    public Builder paymentCommandProvider(PaymentCommandProvider paymentCommandProvider) {
      this.paymentCommandProvider = Preconditions.checkNotNull(paymentCommandProvider);
      return this;
    }

    @Override
    public Builder apiService(ApiService apiService) {
      this.apiService = Preconditions.checkNotNull(apiService);
      return this;
    }

    @Override
    public Builder dependency(PaymentDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder containerId(int containerId) {
      // The int is autoboxed before the check, so this check cannot fail; the null test that
      // matters for this field is the one in build.
      this.containerId = Preconditions.checkNotNull(containerId);
      return this;
    }

    @Override
    public PaymentComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called. For example, skipping apiService makes build fail before any component exists.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(paymentCommandProvider, PaymentCommandProvider.class);
      Preconditions.checkBuilderRequirement(apiService, ApiService.class);
      Preconditions.checkBuilderRequirement(dependency, PaymentDependency.class);
      Preconditions.checkBuilderRequirement(containerId, Integer.class);
      return new PaymentComponentImpl(commonSingletonComponent, paymentCommandProvider, apiService, dependency, containerId);
    }
  }

  // Holds the supplied instances for the lifetime of the component, and no new objects are made
  // per getter call.
  public static final class PaymentComponentImpl implements PaymentComponent {
    private final PaymentComponentImpl paymentComponentImpl = this;

    private final Integer containerId;

    private final PaymentCommandProvider paymentCommandProvider;

    private final PaymentDependency dependency;

    private final ApiService apiService;

    private PaymentComponentImpl(CommonSingletonComponent commonSingletonComponent,
        PaymentCommandProvider paymentCommandProviderParam, ApiService apiServiceParam,
        PaymentDependency dependencyParam, Integer containerIdParam) {

      this.containerId = containerIdParam;
      this.paymentCommandProvider = paymentCommandProviderParam;
      this.dependency = dependencyParam;
      this.apiService = apiServiceParam;
    }

    @Override
    public int getContainerId() {
      // Unboxes the stored Integer, which build has already confirmed is non-null.
      return containerId;
    }

    @Override
    public PaymentCommandProvider paymentCommandProvider() {
      return paymentCommandProvider;
    }

    @Override
    public PaymentDependency getDependency() {
      return dependency;
    }

    @Override
    public ApiService apiService() {
      return apiService;
    }
  }
}
