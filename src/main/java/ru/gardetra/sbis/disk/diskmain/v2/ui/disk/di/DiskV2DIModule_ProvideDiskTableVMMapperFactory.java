/*
 * Supplies the disk screen's table mapper, which turns DiskCollectionModel items into
 * AttachmentVerticalItemVM, as a Dagger Factory. The constructor only stores the module and three
 * providers. Each get() pulls a themed context, a preview-sources factory and a list component,
 * then hands them to the module's provideDiskTableVMMapper through the static helper. That helper
 * rejects a null result. The static create and provideDiskTableVMMapper let a caller build this
 * factory, or run the provision on resolved values, without an instance.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.ui.mapper.AttachmentPreviewSourcesFactory;
import ru.gardetra.sbis.attachments.ui.v2.pattern.AttachmentVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.AttachmentVerticalItemVM;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

/**
 * The scope name is recorded as metadata only; this class caches nothing, so any single-instance
 * behavior has to come from whatever wraps it.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2DIModule_ProvideDiskTableVMMapperFactory implements Factory<AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM>> {
  private final DiskV2DIModule module;

  private final Provider<SbisThemedContext> themedContextProvider;

  private final Provider<AttachmentPreviewSourcesFactory> previewSourcesFactoryProvider;

  private final Provider<DiskListComponent> diskListComponentProvider;

  public DiskV2DIModule_ProvideDiskTableVMMapperFactory(DiskV2DIModule module,
      Provider<SbisThemedContext> themedContextProvider,
      Provider<AttachmentPreviewSourcesFactory> previewSourcesFactoryProvider,
      Provider<DiskListComponent> diskListComponentProvider) {
    this.module = module;
    this.themedContextProvider = themedContextProvider;
    this.previewSourcesFactoryProvider = previewSourcesFactoryProvider;
    this.diskListComponentProvider = diskListComponentProvider;
  }

  @Override
  public AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM> get() {
    // The providers are resolved on every call, in argument order. Whether the context, preview
    // factory and component are shared or new therefore depends on each provider, not on this
    // class.
    return provideDiskTableVMMapper(module, themedContextProvider.get(), previewSourcesFactoryProvider.get(), diskListComponentProvider.get());
  }

  public static DiskV2DIModule_ProvideDiskTableVMMapperFactory create(DiskV2DIModule module,
      Provider<SbisThemedContext> themedContextProvider,
      Provider<AttachmentPreviewSourcesFactory> previewSourcesFactoryProvider,
      Provider<DiskListComponent> diskListComponentProvider) {
    return new DiskV2DIModule_ProvideDiskTableVMMapperFactory(module, themedContextProvider, previewSourcesFactoryProvider, diskListComponentProvider);
  }

  public static AttachmentVMMapper<DiskCollectionModel, AttachmentVerticalItemVM> provideDiskTableVMMapper(
      DiskV2DIModule instance, SbisThemedContext themedContext,
      AttachmentPreviewSourcesFactory previewSourcesFactory, DiskListComponent component) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // code injected with this mapper never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiskTableVMMapper(themedContext, previewSourcesFactory, component));
  }
}
