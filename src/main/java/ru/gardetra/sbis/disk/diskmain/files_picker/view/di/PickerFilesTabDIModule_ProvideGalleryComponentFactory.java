/*
 * Provides the GalleryComponent that PickerFilesTabDIModule.provideGalleryComponent creates from
 * the fragment and a GalleryComponentFactory. Each get() resolves the two providers, fragment
 * first, and hands them to the static provideGalleryComponent, which rejects a null result. Unlike
 * the attachment list factories beside it, this binding's QualifierMetadata lists no qualifier. No
 * instance is kept here.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.design.gallery.decl.GalleryComponent;
import ru.gardetra.sbis.design.gallery.decl.GalleryComponentFactory;
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment;

/**
 * Dagger назначение обьекта provideGalleryComponent.
 *
 * @see GalleryComponent
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideGalleryComponentFactory implements Factory<GalleryComponent> {
  private final PickerFilesTabDIModule module;

  private final Provider<PickerFilesTabFragment> fragmentProvider;

  /**
   * Queried once per get(); the factory it returns is passed straight to the module and not
   * stored.
   */
  private final Provider<GalleryComponentFactory> galleryComponentFactoryProvider;

  public PickerFilesTabDIModule_ProvideGalleryComponentFactory(PickerFilesTabDIModule module,
      Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<GalleryComponentFactory> galleryComponentFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.galleryComponentFactoryProvider = galleryComponentFactoryProvider;
  }

  @Override
  public GalleryComponent get() {
    // The fragment provider is called before the gallery factory provider, so a failure resolving
    // the fragment skips the second lookup.
    return provideGalleryComponent(module, fragmentProvider.get(), galleryComponentFactoryProvider.get());
  }

  public static PickerFilesTabDIModule_ProvideGalleryComponentFactory create(
      PickerFilesTabDIModule module, Provider<PickerFilesTabFragment> fragmentProvider,
      Provider<GalleryComponentFactory> galleryComponentFactoryProvider) {
    return new PickerFilesTabDIModule_ProvideGalleryComponentFactory(module, fragmentProvider, galleryComponentFactoryProvider);
  }

  public static GalleryComponent provideGalleryComponent(PickerFilesTabDIModule instance,
      PickerFilesTabFragment fragment, GalleryComponentFactory galleryComponentFactory) {
    // A null gallery component from the module ends in a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryComponent(fragment, galleryComponentFactory));
  }
}
