/*
 * Implements PurchaseComponent through a builder. Each setter stores one argument, and build
 * checks the required ones before passing the builder to PurchaseComponentImpl. That
 * implementation copies the values and creates DomainCommandProvider and PurchaseDependency once.
 * After that, the getters for context, RxBus, resources, scrolling and network read
 * CommonSingletonComponent on every call, while the rest return stored objects. Since values are
 * copied at construction, setter calls made after build leave an existing component unchanged.
 */
package ru.gardetra.sbis.showcase.purchase.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.obnera.declaration.feature.certificate_details.ui.CertificateDetailsFragmentProvider;
import ru.obnera.declaration.feature.codereader.ui.CodeReaderFragmentProvider;
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider;
import ru.obnera.declaration.feature.purchasestats.ui.PurchaseStatsFragmentProvider;
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider;
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.rx.RxBus;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.showcase.purchase.PurchasePlugin;
import ru.gardetra.sbis.showcase.purchase.contract.PurchaseDependency;
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider;
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface;

/**
 * Component of the purchases feature. The two optional fragment providers may be null; every
 * other setter must be called before build().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPurchaseComponent {
  // Never instantiated; builder() is the only entry point.
  private DaggerPurchaseComponent() {
  }

  public static PurchaseComponent.Builder builder() {
    // Each call returns a fresh Builder, and builders share no state.
    return new Builder();
  }

  // Setters return the same builder for chaining; calling one twice keeps the last value.
  private static final class Builder implements PurchaseComponent.Builder {
    /**
     * Kept whole rather than unpacked, because the impl delegates to it on each getter call.
     */
    private CommonSingletonComponent commonSingletonComponent;

    private ContainerFrameIdProvider containerFrameIdProvider;

    private PurchaseDetailsFragmentProvider purchaseDetailsFragmentProvider;

    private CertificateDetailsFragmentProvider certificateDetailsFragmentProvider;

    private CodeReaderFragmentProvider codeReaderFragmentProvider;

    private PurchaseStatsFragmentProvider purchaseStatsFragmentProvider;

    private PurchaseCommandProvider purchaseCommandProvider;

    private CertificateCommandProvider certificateCommandProvider;

    private GlobalInformerInterface globalInformerInterface;

    private PurchasePlugin.PurchaseCustomizationOptions customizationOptions;

    @Override
    public Builder commonSingletonComponent(CommonSingletonComponent commonSingletonComponent) {
      // checkNotNull throws NullPointerException at the call, so a null argument fails here rather
      // than in build.
      this.commonSingletonComponent = Preconditions.checkNotNull(commonSingletonComponent);
      return this;
    }

    @Override
    public Builder containerFrameIdProvider(ContainerFrameIdProvider containerFrameIdProvider) {
      this.containerFrameIdProvider = Preconditions.checkNotNull(containerFrameIdProvider);
      return this;
    }

    @Override
    public Builder purchaseDetailsFragmentProvider(PurchaseDetailsFragmentProvider provider) {
      this.purchaseDetailsFragmentProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder certificateDetailsFragmentProvider(CertificateDetailsFragmentProvider provider) {
      this.certificateDetailsFragmentProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder codeReaderFragmentProvider(CodeReaderFragmentProvider provider) {
      // Stored without a null check, so a null passes through into PurchaseDependency unchanged.
      this.codeReaderFragmentProvider = provider;
      return this;
    }

    @Override
    public Builder purchaseStatsFragmentProvider(PurchaseStatsFragmentProvider provider) {
      // As with the code reader, null is stored as given.
      this.purchaseStatsFragmentProvider = provider;
      return this;
    }

    @Override
    public Builder purchaseCommandProvider(PurchaseCommandProvider provider) {
      this.purchaseCommandProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder certificateCommandProvider(CertificateCommandProvider provider) {
      this.certificateCommandProvider = Preconditions.checkNotNull(provider);
      return this;
    }

    @Override
    public Builder globalInformerInterface(GlobalInformerInterface globalInformerInterface) {
      this.globalInformerInterface = Preconditions.checkNotNull(globalInformerInterface);
      return this;
    }

    @Override
    public Builder customizationOptions(PurchasePlugin.PurchaseCustomizationOptions options) {
      this.customizationOptions = Preconditions.checkNotNull(options);
      return this;
    }

    @Override
    public PurchaseComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when a field is
      // still null; for example, omitting globalInformerInterface(...) fails here rather than on
      // first use. The two optional providers are not checked.
      Preconditions.checkBuilderRequirement(commonSingletonComponent, CommonSingletonComponent.class);
      Preconditions.checkBuilderRequirement(containerFrameIdProvider, ContainerFrameIdProvider.class);
      Preconditions.checkBuilderRequirement(purchaseDetailsFragmentProvider, PurchaseDetailsFragmentProvider.class);
      Preconditions.checkBuilderRequirement(certificateDetailsFragmentProvider, CertificateDetailsFragmentProvider.class);
      Preconditions.checkBuilderRequirement(purchaseCommandProvider, PurchaseCommandProvider.class);
      Preconditions.checkBuilderRequirement(certificateCommandProvider, CertificateCommandProvider.class);
      Preconditions.checkBuilderRequirement(globalInformerInterface, GlobalInformerInterface.class);
      Preconditions.checkBuilderRequirement(customizationOptions, PurchasePlugin.PurchaseCustomizationOptions.class);
      // build can run repeatedly; each call makes a separate component with its own
      // DomainCommandProvider and PurchaseDependency.
      return new PurchaseComponentImpl(this);
    }
  }

  // Holds the builder's values for the component's lifetime and answers each PurchaseComponent
  // getter.
  private static final class PurchaseComponentImpl implements PurchaseComponent {
    private final CommonSingletonComponent commonSingletonComponent;

    private final ContainerFrameIdProvider containerFrameIdProvider;

    private final DomainCommandProvider domainCommandProvider;

    private final PurchaseDependency dependency;

    private final GlobalInformerInterface globalInformerInterface;

    private final PurchasePlugin.PurchaseCustomizationOptions customizationOptions;

    /**
     * Runs only from build, after the required-field checks, so every field is non-null except the
     * optional providers inside dependency.
     */
    private PurchaseComponentImpl(DaggerPurchaseComponent.Builder builder) {
      this.commonSingletonComponent = builder.commonSingletonComponent;
      this.containerFrameIdProvider = builder.containerFrameIdProvider;
      // Built once here from both command providers, so every getDomainCommandProvider call
      // returns this same object.
      this.domainCommandProvider = new DomainCommandProvider(builder.purchaseCommandProvider,
          builder.certificateCommandProvider);
      // Collects the four feature providers into one object; the code reader and stats entries may
      // be null.
      this.dependency = new PurchaseDependency(builder.purchaseDetailsFragmentProvider,
          builder.certificateDetailsFragmentProvider, builder.codeReaderFragmentProvider,
          builder.purchaseStatsFragmentProvider);
      this.globalInformerInterface = builder.globalInformerInterface;
      this.customizationOptions = builder.customizationOptions;
    }

    @Override
    public Context getContext() {
      // Asked from the parent component on each call rather than cached; checkNotNullFromComponent
      // throws NullPointerException if that component returns null.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public RxBus getRxBus() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getRxBus());
    }

    @Override
    public ResourceProvider getResourceProvider() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getResourceProvider());
    }

    @Override
    public ScrollHelper getScrollHelper() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getScrollHelper());
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getNetworkUtils());
    }

    @Override
    public DomainCommandProvider getDomainCommandProvider() {
      return domainCommandProvider;
    }

    @Override
    public PurchaseDependency getDependency() {
      // One PurchaseDependency per component, so its optional providers stay fixed at what the
      // builder held.
      return dependency;
    }

    @Override
    public int getContainerId() {
      // Reads the provider each time, so the id reflects its current value rather than one
      // captured at build.
      return containerFrameIdProvider.getContainerFrameId();
    }

    @Override
    public GlobalInformerInterface getGlobalInformerInterface() {
      // Returned as stored; build already rejected null for this field and for
      // customizationOptions.
      return globalInformerInterface;
    }

    @Override
    public PurchasePlugin.PurchaseCustomizationOptions getCustomizationOptions() {
      return customizationOptions;
    }
  }
}
