/*
 * Creates PickerFilesTabRouter from a gallery component, a container id and an activity result
 * launcher that takes Intent input. get() resolves the three providers in that order and calls
 * newInstance, which builds the router; nothing is cached in this class.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.design.gallery.decl.GalleryComponent;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerFilesTabRouter_Factory implements Factory<PickerFilesTabRouter> {
  private final Provider<GalleryComponent> galleryComponentProvider;

  // The id comes as a boxed Integer while newInstance takes an int, so get() unboxes it; a
  // provider returning null would throw NullPointerException at that point.
  private final Provider<Integer> containerIdProvider;

  // The router receives an already created launcher, so registering it for results is left to
  // whoever supplies this provider.
  private final Provider<ActivityResultLauncher<Intent>> storageResultLauncherProvider;

  public PickerFilesTabRouter_Factory(Provider<GalleryComponent> galleryComponentProvider,
      Provider<Integer> containerIdProvider,
      Provider<ActivityResultLauncher<Intent>> storageResultLauncherProvider) {
    this.galleryComponentProvider = galleryComponentProvider;
    this.containerIdProvider = containerIdProvider;
    this.storageResultLauncherProvider = storageResultLauncherProvider;
  }

  @Override
  public PickerFilesTabRouter get() {
    return newInstance(galleryComponentProvider.get(), containerIdProvider.get(), storageResultLauncherProvider.get());
  }

  public static PickerFilesTabRouter_Factory create(
      Provider<GalleryComponent> galleryComponentProvider, Provider<Integer> containerIdProvider,
      Provider<ActivityResultLauncher<Intent>> storageResultLauncherProvider) {
    return new PickerFilesTabRouter_Factory(galleryComponentProvider, containerIdProvider, storageResultLauncherProvider);
  }

  // Takes an int rather than an Integer, matching the router constructor's parameter.
  public static PickerFilesTabRouter newInstance(GalleryComponent galleryComponent,
      int containerId, ActivityResultLauncher<Intent> storageResultLauncher) {
    return new PickerFilesTabRouter(galleryComponent, containerId, storageResultLauncher);
  }
}
