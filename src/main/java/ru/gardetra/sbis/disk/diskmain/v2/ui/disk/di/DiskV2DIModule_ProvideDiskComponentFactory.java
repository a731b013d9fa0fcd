/*
 * Provides the screen's DiskListComponent by delegating to DiskV2DIModule.provideDiskComponent
 * with a ViewModelStoreOwner and a DiskListComponentFactory. get resolves both providers on every
 * call and builds a new result; keeping one per component is left to the DoubleCheck wrapper in
 * DaggerDiskV2DIComponent.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent;
import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponentFactory;

/**
 * Records DiskV2DIScope as the binding's scope; this class itself caches nothing.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unused")
public final class DiskV2DIModule_ProvideDiskComponentFactory implements Factory<DiskListComponent> {
  private final DiskV2DIModule module;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<DiskListComponentFactory> diskListComponentFactoryProvider;

  public DiskV2DIModule_ProvideDiskComponentFactory(DiskV2DIModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<DiskListComponentFactory> diskListComponentFactoryProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.diskListComponentFactoryProvider = diskListComponentFactoryProvider;
  }

  @Override
  public DiskListComponent get() {
    // The view-model owner is fetched before the list factory; either provider throwing stops the
    // call before the module method runs.
    return provideDiskComponent(module, viewModelStoreOwnerProvider.get(), diskListComponentFactoryProvider.get());
  }

  public static DiskV2DIModule_ProvideDiskComponentFactory create(DiskV2DIModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<DiskListComponentFactory> diskListComponentFactoryProvider) {
    return new DiskV2DIModule_ProvideDiskComponentFactory(module, viewModelStoreOwnerProvider, diskListComponentFactoryProvider);
  }

  public static DiskListComponent provideDiskComponent(DiskV2DIModule instance,
      ViewModelStoreOwner viewModelStoreOwner,
      DiskListComponentFactory diskListComponentFactory) {
    // Throws if the module method returns null, so callers never receive a null DiskListComponent.
    return Preconditions.checkNotNullFromProvides(instance.provideDiskComponent(viewModelStoreOwner, diskListComponentFactory));
  }
}
