/*
 * Supplies the buffer list component, an AttachmentListComponent typed by AttachmentModel and
 * BufferListParams. It takes a ViewModelStoreOwner and a BufferListComponentFactory from their
 * providers and passes them to DiskModule.bufferListComponent. The constructor and create only
 * record the module and the providers, and nothing is resolved until get is called. The static
 * bufferListComponent method does the same work for callers that hold the two values directly, and
 * it refuses a null result.
 */
package ru.gardetra.sbis.disk.diskmain.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.BufferListComponentFactory;
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams;
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.di.DiskScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskModule_BufferListComponentFactory implements Factory<AttachmentListComponent<AttachmentModel, BufferListParams>> {
  private final DiskModule module;

  private final Provider<ViewModelStoreOwner> storeOwnerProvider;

  private final Provider<BufferListComponentFactory> bufferListComponentFactoryProvider;

  public DiskModule_BufferListComponentFactory(DiskModule module,
      Provider<ViewModelStoreOwner> storeOwnerProvider,
      Provider<BufferListComponentFactory> bufferListComponentFactoryProvider) {
    this.module = module;
    this.storeOwnerProvider = storeOwnerProvider;
    this.bufferListComponentFactoryProvider = bufferListComponentFactoryProvider;
  }

  @Override
  public AttachmentListComponent<AttachmentModel, BufferListParams> get() {
    // The store owner is fetched before the factory, and both are fetched again on every get
    // because this class caches nothing.
    return bufferListComponent(module, storeOwnerProvider.get(), bufferListComponentFactoryProvider.get());
  }

  public static DiskModule_BufferListComponentFactory create(DiskModule module,
      Provider<ViewModelStoreOwner> storeOwnerProvider,
      Provider<BufferListComponentFactory> bufferListComponentFactoryProvider) {
    return new DiskModule_BufferListComponentFactory(module, storeOwnerProvider, bufferListComponentFactoryProvider);
  }

  public static AttachmentListComponent<AttachmentModel, BufferListParams> bufferListComponent(
      DiskModule instance, ViewModelStoreOwner storeOwner,
      BufferListComponentFactory bufferListComponentFactory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null along.
    return Preconditions.checkNotNullFromProvides(instance.bufferListComponent(storeOwner, bufferListComponentFactory));
  }
}
