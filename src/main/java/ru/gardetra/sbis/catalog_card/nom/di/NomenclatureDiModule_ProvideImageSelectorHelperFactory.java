/*
 * Factory that, on each get(), pulls the file URI utility, the optional media selection feature
 * and the resource provider from their providers. It passes them to the module, which constructs
 * the helper. The factory keeps no instance, so each get() returns a newly constructed
 * ImageSelectorHelper.
 */
package ru.gardetra.sbis.catalog_card.nom.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper;
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature;
import ru.gardetra.sbis.common.util.FileUriUtil;
import ru.gardetra.sbis.common.util.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureDiModule_ProvideImageSelectorHelperFactory implements Factory<ImageSelectorHelper> {
  private final NomenclatureDiModule module;

  // This FileUriUtil comes from the module's provideFileUriUtil binding, which reads it from the
  // common singleton component.
  private final Provider<FileUriUtil> fileUriUtilProvider;

  // This provider may yield null, and the value reaches the helper unchanged.
  private final Provider<MediaSelectionFeature> mediaSelectionFeatureProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public NomenclatureDiModule_ProvideImageSelectorHelperFactory(NomenclatureDiModule module,
      Provider<FileUriUtil> fileUriUtilProvider,
      Provider<MediaSelectionFeature> mediaSelectionFeatureProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.fileUriUtilProvider = fileUriUtilProvider;
    this.mediaSelectionFeatureProvider = mediaSelectionFeatureProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public ImageSelectorHelper get() {
    return provideImageSelectorHelper(module, fileUriUtilProvider.get(), mediaSelectionFeatureProvider.get(), resourceProviderProvider.get());
  }

  public static NomenclatureDiModule_ProvideImageSelectorHelperFactory create(NomenclatureDiModule module, Provider<FileUriUtil> fileUriUtilProvider, Provider<MediaSelectionFeature> mediaSelectionFeatureProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new NomenclatureDiModule_ProvideImageSelectorHelperFactory(module, fileUriUtilProvider, mediaSelectionFeatureProvider, resourceProviderProvider);
  }

  // The null check covers only the returned helper, which the module builds through its
  // constructor. A null media feature inside the helper does not trigger it.
  public static ImageSelectorHelper provideImageSelectorHelper(NomenclatureDiModule module, FileUriUtil fileUriUtil, MediaSelectionFeature mediaSelectionFeature, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideImageSelectorHelper(fileUriUtil, mediaSelectionFeature, resourceProvider));
  }
}
