/*
 * Supplies a DefAttachmentListComponent for injection by taking four dependencies from their
 * providers and handing them to DiskModule.attachmentListComponent. The constructor and create
 * only store the module and the providers, so no provider is read until get runs. Each call to get
 * reads every provider again in a fixed order (store owner, component factory, review feature,
 * initial params), passes the values on and keeps nothing itself. The static
 * attachmentListComponent method lets a caller that already holds the four values skip the
 * providers, and it rejects a null result from the module.
 */
package ru.gardetra.sbis.disk.diskmain.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent;
import ru.gardetra.sbis.disk.diskmain.params.DiskInitialParams;
import ru.gardetra.sbis.review.decl.ReviewFeature;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.di.DiskScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskModule_AttachmentListComponentFactory implements Factory<DefAttachmentListComponent> {
  private final DiskModule module;

  private final Provider<ViewModelStoreOwner> storeOwnerProvider;

  private final Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider;

  private final Provider<ReviewFeature> reviewFeatureProvider;

  private final Provider<DiskInitialParams> initialParamsProvider;

  public DiskModule_AttachmentListComponentFactory(DiskModule module,
      Provider<ViewModelStoreOwner> storeOwnerProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<DiskInitialParams> initialParamsProvider) {
    this.module = module;
    this.storeOwnerProvider = storeOwnerProvider;
    this.attachmentListComponentFactoryProvider = attachmentListComponentFactoryProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
    this.initialParamsProvider = initialParamsProvider;
  }

  @Override
  public DefAttachmentListComponent get() {
    // Providers are read in argument order on every call, so a provider that hands out new
    // instances gives new ones on each get.
    return attachmentListComponent(module, storeOwnerProvider.get(), attachmentListComponentFactoryProvider.get(), reviewFeatureProvider.get(), initialParamsProvider.get());
  }

  public static DiskModule_AttachmentListComponentFactory create(DiskModule module,
      Provider<ViewModelStoreOwner> storeOwnerProvider,
      Provider<AttachmentListComponentFactory> attachmentListComponentFactoryProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<DiskInitialParams> initialParamsProvider) {
    return new DiskModule_AttachmentListComponentFactory(module, storeOwnerProvider, attachmentListComponentFactoryProvider, reviewFeatureProvider, initialParamsProvider);
  }

  public static DefAttachmentListComponent attachmentListComponent(DiskModule instance,
      ViewModelStoreOwner storeOwner, AttachmentListComponentFactory attachmentListComponentFactory,
      ReviewFeature reviewFeature, DiskInitialParams initialParams) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so a null component never reaches the place it is injected.
    return Preconditions.checkNotNullFromProvides(instance.attachmentListComponent(storeOwner, attachmentListComponentFactory, reviewFeature, initialParams));
  }
}
