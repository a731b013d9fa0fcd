/*
 * Builds a PurchaseDetailsComponent from eight values supplied through a Builder. Each setter
 * rejects null at once and stores its value. build checks that every value was set and hands them
 * all to PurchaseDetailsComponentImpl. The impl returns six of the values exactly as supplied.
 * Context, NetworkUtils, RxBus and ResourceProvider are fetched from the CommonSingletonComponent
 * on every call rather than stored, and each result is checked for null.
 */
package ru.gardetra.sbis.showcase.purchasedetails.di;

import android.content.Context;

import com.google.firebase.perf.FirebasePerformance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

import ru.obnera.domain.utils.feature.AppNetworkService;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.showcase.purchasedetails.contract.PurchaseDetailsDependency;
import ru.gardetra.sbis.verification_decl.login.LoginInterface;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPurchaseDetailsComponent {
  // Private, so instances are reached only through builder().
  private DaggerPurchaseDetailsComponent() {
  }

  // Each call returns a new Builder with nothing set, so all eight setters must be called before
  // build succeeds.
  public static PurchaseDetailsComponent.Builder builder() {
    return new Builder();
  }

  // Fields stay null until their setter runs; build treats null as not set.
  public static final class Builder implements PurchaseDetailsComponent.Builder {
    private CommonSingletonComponent commonSingletonComponent;

    private DomainCommandProvider domainProvider;

    private AppNetworkService appNetworkService;

    private FirebasePerformance firebasePerformance;

    private LoginInterface loginInterface;

    private PurchaseDetailsDependency dependency;

    /**
     * Boxed Integer so that null can mean unset; the int setter boxes its argument, and any int
     * value, including zero or a negative one, is accepted.
     */
    private Integer containerId;

    private PublishSubject<Unit> joinReferralProgramEventSubject;

    private Builder() {
    }

    /**
     * Every setter follows this pattern: a null argument throws NullPointerException right away,
     * and a second call replaces the earlier value.
     */
    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    @Override
    public Builder domainProvider(DomainCommandProvider domainProvider) {
      this.domainProvider = Preconditions.checkNotNull(domainProvider);
      return this;
    }

    @Override
    public Builder appNetworkService(AppNetworkService appNetworkService) {
      this.appNetworkService = Preconditions.checkNotNull(appNetworkService);
      return this;
    }

    @Override
    public Builder firebasePerformance(FirebasePerformance firebasePerformance) {
      this.firebasePerformance = Preconditions.checkNotNull(firebasePerformance);
      return this;
    }

    @Override
    public Builder loginInterface(LoginInterface loginInterface) {
      this.loginInterface = Preconditions.checkNotNull(loginInterface);
      return this;
    }

    @Override
    public Builder dependency(PurchaseDetailsDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    @Override
    public Builder containerId(int containerId) {
      this.containerId = Preconditions.checkNotNull(containerId);
      return this;
    }

    @Override
    public Builder joinReferralProgramEventSubject(PublishSubject<Unit> joinReferralProgramEventSubject) {
      this.joinReferralProgramEventSubject = Preconditions.checkNotNull(joinReferralProgramEventSubject);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the type when its field is still
     * null. The checks run in declaration order, so the first missing value in that order is the
     * one reported. The same Builder can build again, producing another component that shares the
     * same objects.
     */
    @Override
    public PurchaseDetailsComponent build() {
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(domainProvider, DomainCommandProvider.class);
      Preconditions.checkBuilderRequirement(appNetworkService, AppNetworkService.class);
      Preconditions.checkBuilderRequirement(firebasePerformance, FirebasePerformance.class);
      Preconditions.checkBuilderRequirement(loginInterface, LoginInterface.class);
      Preconditions.checkBuilderRequirement(dependency, PurchaseDetailsDependency.class);
      Preconditions.checkBuilderRequirement(containerId, Integer.class);
      Preconditions.checkBuilderRequirement(joinReferralProgramEventSubject, PublishSubject.class);
      return new PurchaseDetailsComponentImpl(commonSingletonComponent, domainProvider, appNetworkService, firebasePerformance, loginInterface, dependency, containerId, joinReferralProgramEventSubject);
    }
  }

  // Holds the values from build, and each getter returns one of them or one looked up from the
  // common component.
  public static final class PurchaseDetailsComponentImpl implements PurchaseDetailsComponent {
    private final CommonSingletonComponent commonSingletonComponent;

    private final DomainCommandProvider domainProvider;

    private final AppNetworkService appNetworkService;

    private final FirebasePerformance firebasePerformance;

    private final LoginInterface loginInterface;

    private final PurchaseDetailsDependency dependency;

    private final Integer containerId;

    private final PublishSubject<Unit> joinReferralProgramEventSubject;

    private final PurchaseDetailsComponentImpl purchaseDetailsComponentImpl;

    private PurchaseDetailsComponentImpl(CommonSingletonComponent commonSingletonComponentParam,
        DomainCommandProvider domainProviderParam, AppNetworkService appNetworkServiceParam,
        FirebasePerformance firebasePerformanceParam, LoginInterface loginInterfaceParam,
        PurchaseDetailsDependency dependencyParam, Integer containerIdParam,
        PublishSubject<Unit> joinReferralProgramEventSubjectParam) {
      this.purchaseDetailsComponentImpl = this;
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.domainProvider = domainProviderParam;
      this.appNetworkService = appNetworkServiceParam;
      this.firebasePerformance = firebasePerformanceParam;
      this.loginInterface = loginInterfaceParam;
      this.dependency = dependencyParam;
      this.containerId = containerIdParam;
      this.joinReferralProgramEventSubject = joinReferralProgramEventSubjectParam;
    }

    /**
     * Asks the common component on each call; checkNotNullFromComponent throws
     * NullPointerException if that component returns null.
     */
    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public PurchaseDetailsDependency getDependency() {
      return dependency;
    }

    /**
     * Unboxes the stored Integer, which build already checked for null.
     */
    @Override
    public int getContainerId() {
      return containerId;
    }

    /**
     * Fetched on each call from the common component and checked for null, like getContext.
     */
    @Override
    public NetworkUtils getNetworkUtils() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getNetworkUtils());
    }

    @Override
    public DomainCommandProvider getDomainCommandProvider() {
      return domainProvider;
    }

    @Override
    public AppNetworkService getAppNetworkService() {
      return appNetworkService;
    }

    /**
     * Delegated and null-checked the same way; the returned bus is whatever the common component
     * provides.
     */
    @Override
    public RxBus getRxBus() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getRxBus());
    }

    /**
     * Returns the subject passed to the builder, so everything resolved from one component
     * receives the same instance.
     */
    @Override
    public PublishSubject<Unit> getJoinReferralProgramEventSubject() {
      return joinReferralProgramEventSubject;
    }

    @Override
    public FirebasePerformance getFirebasePerformance() {
      return firebasePerformance;
    }

    /**
     * Delegated to the common component and null-checked on each call.
     */
    @Override
    public ResourceProvider getResourceProvider() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }

    @Override
    public LoginInterface getLoginInterface() {
      return loginInterface;
    }
  }
}
