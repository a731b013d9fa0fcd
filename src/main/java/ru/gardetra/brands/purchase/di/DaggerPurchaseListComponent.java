/*
 * Implements PurchaseListComponent.Factory: create() checks each of its six arguments for null and
 * then builds the graph. The graph combines the purchase and certificate command providers into
 * one DomainCommandProvider and wraps the purchase details provider in PurchaseListDependency. It
 * creates both once in its constructor and returns the same objects on every call. The resource
 * provider and container id are not stored and are fetched from their sources on each request.
 */
package ru.gardetra.brands.purchase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.brands.purchase.contract.PurchaseListDependency;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider;
import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider;
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider;
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider;
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider;

/**
 * Singleton graph of the brand purchase list over the common component and the features the
 * plugin received.
 */
@DaggerGenerated
public final class DaggerPurchaseListComponent {
  /**
   * Private, so graphs are obtained only through factory().
   */
  private DaggerPurchaseListComponent() {
  }

  /**
   * Returns a fresh stateless factory on each call.
   */
  public static PurchaseListComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements PurchaseListComponent.Factory {
    @Override
    public PurchaseListComponent create(CommonSingletonComponent commonSingletonComponent,
        ContainerFrameIdProvider containerFrameIdProvider,
        PurchaseDetailsFragmentProvider purchaseDetailsFragmentProvider,
        PurchaseCommandProvider purchaseCommandProvider,
        CertificateCommandProvider certificateCommandProvider,
        CertificateDetailsFragmentProvider certificateDetailsFragmentProvider) {
      // A null argument throws NullPointerException before any graph object is created.
      Preconditions.checkNotNull(commonSingletonComponent);
      Preconditions.checkNotNull(containerFrameIdProvider);
      Preconditions.checkNotNull(purchaseDetailsFragmentProvider);
      Preconditions.checkNotNull(purchaseCommandProvider);
      Preconditions.checkNotNull(certificateCommandProvider);
      Preconditions.checkNotNull(certificateDetailsFragmentProvider);
      return new PurchaseListComponentImpl(commonSingletonComponent, containerFrameIdProvider,
          purchaseDetailsFragmentProvider, purchaseCommandProvider, certificateCommandProvider);
    }
  }

  private static final class PurchaseListComponentImpl implements PurchaseListComponent {
    private final CommonSingletonComponent commonSingletonComponent;

    private final ContainerFrameIdProvider containerFrameIdProvider;

    /**
     * Created once per graph, so every caller shares this instance.
     */
    private final DomainCommandProvider domainCommandProvider;

    private final PurchaseListDependency dependency;

    private PurchaseListComponentImpl(CommonSingletonComponent commonSingletonComponent,
        ContainerFrameIdProvider containerFrameIdProvider,
        PurchaseDetailsFragmentProvider purchaseDetailsFragmentProvider,
        PurchaseCommandProvider purchaseCommandProvider,
        CertificateCommandProvider certificateCommandProvider) {
      this.commonSingletonComponent = commonSingletonComponent;
      this.containerFrameIdProvider = containerFrameIdProvider;
      this.domainCommandProvider = new DomainCommandProvider(purchaseCommandProvider, certificateCommandProvider);
      this.dependency = new PurchaseListDependency(purchaseDetailsFragmentProvider);
    }

    /**
     * Delegates to the common component on each call instead of keeping a copy.
     */
    @Override
    public ResourceProvider getResourceProvider() {
      return commonSingletonComponent.getResourceProvider();
    }

    @Override
    public DomainCommandProvider getDomainCommandProvider() {
      return domainCommandProvider;
    }

    @Override
    public PurchaseListDependency getDependency() {
      // Same PurchaseListDependency instance for the graph's whole life.
      return dependency;
    }

    @Override
    public int getContainerId() {
      // Not cached; each call asks the container frame id provider again.
      return containerFrameIdProvider.getContainerFrameId();
    }
  }
}
