/*
 * Builds PickerFilesTabExecutor instances from ten javax.inject Providers. The constructor or the
 * static create only stores the providers. Each get() call resolves every provider once and passes
 * the results to newInstance, which calls the executor constructor in a fixed argument order. The
 * class keeps no executor, so every get() yields a new one, and whether the components inside are
 * shared depends on how the supplied providers behave. PickerFilesTabExecutor_Factory_Impl reaches
 * get() through the executor's Factory interface.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.attachments.decl.v2.AttachmentListComponent;
import ru.gardetra.sbis.attachments.decl.v2.BufferListParams;
import ru.gardetra.sbis.attachments.decl.v2.DefAttachmentListComponent;
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel;
import ru.gardetra.sbis.attachments.ui.v2.pattern.horizontal.def.mapper.AttachmentHorizontalFileVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFileVMMapper;
import ru.gardetra.sbis.attachments.ui.v2.pattern.vertical.def.mapper.AttachmentVerticalFolderVMMapper;
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent;
import ru.gardetra.sbis.disk.diskmain.files_picker.feature.PickerFilesTabFeature;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerFilesTabExecutor_Factory {
  // Supplies the feature that goes to the executor as its first argument; like every provider
  // here, it is dereferenced only inside get(), never at construction.
  private final Provider<PickerFilesTabFeature> tabFeatureProvider;

  private final Provider<GalleryComponent> galleryComponentProvider;

  // The recent, favorites, my-disk and company-disk providers share one type, so the compiler
  // cannot catch two of them being swapped; only their position keeps each list in its own slot.
  private final Provider<DefAttachmentListComponent> recentComponentProvider;

  private final Provider<DefAttachmentListComponent> favoritesComponentProvider;

  private final Provider<DefAttachmentListComponent> myDiskComponentProvider;

  private final Provider<DefAttachmentListComponent> companyDiskComponentProvider;

  // The buffer list is the one list component typed by its model and parameters, AttachmentModel
  // and BufferListParams, instead of through DefAttachmentListComponent.
  private final Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferComponentProvider;

  // The three mapper providers supply the horizontal file, vertical file and vertical folder
  // view-model mappers; the two vertical ones are stored under table-prefixed names.
  private final Provider<AttachmentHorizontalFileVMMapper> horizontalFileVMMapperProvider;

  private final Provider<AttachmentVerticalFileVMMapper> tableFileVMMapperProvider;

  private final Provider<AttachmentVerticalFolderVMMapper> tableFolderVMMapperProvider;

  // Stores the providers without calling them, so no dependency is created until get() runs.
  public PickerFilesTabExecutor_Factory(Provider<PickerFilesTabFeature> tabFeatureProvider,
      Provider<GalleryComponent> galleryComponentProvider,
      Provider<DefAttachmentListComponent> recentComponentProvider,
      Provider<DefAttachmentListComponent> favoritesComponentProvider,
      Provider<DefAttachmentListComponent> myDiskComponentProvider,
      Provider<DefAttachmentListComponent> companyDiskComponentProvider,
      Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferComponentProvider,
      Provider<AttachmentHorizontalFileVMMapper> horizontalFileVMMapperProvider,
      Provider<AttachmentVerticalFileVMMapper> tableFileVMMapperProvider,
      Provider<AttachmentVerticalFolderVMMapper> tableFolderVMMapperProvider) {
    this.tabFeatureProvider = tabFeatureProvider;
    this.galleryComponentProvider = galleryComponentProvider;
    this.recentComponentProvider = recentComponentProvider;
    this.favoritesComponentProvider = favoritesComponentProvider;
    this.myDiskComponentProvider = myDiskComponentProvider;
    this.companyDiskComponentProvider = companyDiskComponentProvider;
    this.bufferComponentProvider = bufferComponentProvider;
    this.horizontalFileVMMapperProvider = horizontalFileVMMapperProvider;
    this.tableFileVMMapperProvider = tableFileVMMapperProvider;
    this.tableFolderVMMapperProvider = tableFolderVMMapperProvider;
  }

  // Same as calling the constructor; the argument order must match it exactly, since four
  // arguments share one type.
  public static PickerFilesTabExecutor_Factory create(
      Provider<PickerFilesTabFeature> tabFeatureProvider,
      Provider<GalleryComponent> galleryComponentProvider,
      Provider<DefAttachmentListComponent> recentComponentProvider,
      Provider<DefAttachmentListComponent> favoritesComponentProvider,
      Provider<DefAttachmentListComponent> myDiskComponentProvider,
      Provider<DefAttachmentListComponent> companyDiskComponentProvider,
      Provider<AttachmentListComponent<AttachmentModel, BufferListParams>> bufferComponentProvider,
      Provider<AttachmentHorizontalFileVMMapper> horizontalFileVMMapperProvider,
      Provider<AttachmentVerticalFileVMMapper> tableFileVMMapperProvider,
      Provider<AttachmentVerticalFolderVMMapper> tableFolderVMMapperProvider) {
    return new PickerFilesTabExecutor_Factory(tabFeatureProvider, galleryComponentProvider, recentComponentProvider, favoritesComponentProvider, myDiskComponentProvider, companyDiskComponentProvider, bufferComponentProvider, horizontalFileVMMapperProvider, tableFileVMMapperProvider, tableFolderVMMapperProvider);
  }

  // Builds an executor directly from already resolved values, without any providers; argument
  // order mirrors the executor constructor, so for example the sixth argument becomes its
  // companyDisk component.
  public static PickerFilesTabExecutor newInstance(PickerFilesTabFeature tabFeature,
      GalleryComponent galleryComponent, DefAttachmentListComponent recentComponent,
      DefAttachmentListComponent favoritesComponent,
      DefAttachmentListComponent myDiskComponent,
      DefAttachmentListComponent companyDiskComponent,
      AttachmentListComponent<AttachmentModel, BufferListParams> bufferComponent,
      AttachmentHorizontalFileVMMapper horizontalFileVMMapper,
      AttachmentVerticalFileVMMapper tableFileVMMapper,
      AttachmentVerticalFolderVMMapper tableFolderVMMapper) {
    return new PickerFilesTabExecutor(tabFeature, galleryComponent, recentComponent, favoritesComponent, myDiskComponent, companyDiskComponent, bufferComponent, horizontalFileVMMapper, tableFileVMMapper, tableFolderVMMapper);
  }

  // Calls each of the ten providers exactly once, left to right, then delegates to newInstance; if
  // a provider throws, the build stops and no executor is returned.
  public PickerFilesTabExecutor get() {
    return newInstance(tabFeatureProvider.get(), galleryComponentProvider.get(), recentComponentProvider.get(), favoritesComponentProvider.get(), myDiskComponentProvider.get(), companyDiskComponentProvider.get(), bufferComponentProvider.get(), horizontalFileVMMapperProvider.get(), tableFileVMMapperProvider.get(), tableFolderVMMapperProvider.get());
  }
}
