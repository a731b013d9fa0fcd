/*
 * Builds DiskV2Controller instances by taking one value from each of five providers and passing
 * them to the controller constructor in a fixed order. create wraps the providers in a factory,
 * get resolves them, and newInstance is the direct constructor path that get uses. Every get call
 * asks each provider again. Whether the fragment, store factory, list component, view factory and
 * router are shared or new therefore depends on how those providers were built, not on this class.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.controller;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.list_component.DiskListComponent;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.DiskV2Store;
import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.ui.view.DiskV2View;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DiskV2Controller_Factory implements Factory<DiskV2Controller> {
  // Providers are held instead of values so that resolution waits until get is called; the
  // constructor stores them without any null check.
  private final Provider<Fragment> fragmentProvider;

  private final Provider<DiskV2Store.Factory> storeFactoryProvider;

  private final Provider<DiskListComponent> diskListComponentProvider;

  private final Provider<DiskV2View.Factory> viewFactoryProvider;

  private final Provider<DiskV2Router> routerProvider;

  public DiskV2Controller_Factory(Provider<Fragment> fragmentProvider,
      Provider<DiskV2Store.Factory> storeFactoryProvider,
      Provider<DiskListComponent> diskListComponentProvider,
      Provider<DiskV2View.Factory> viewFactoryProvider, Provider<DiskV2Router> routerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.diskListComponentProvider = diskListComponentProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public DiskV2Controller get() {
    // Providers are resolved in argument order: fragment, store factory, list component, view
    // factory, router. A provider that throws stops construction before the controller exists.
    return newInstance(fragmentProvider.get(), storeFactoryProvider.get(), diskListComponentProvider.get(), viewFactoryProvider.get(), routerProvider.get());
  }

  public static DiskV2Controller_Factory create(Provider<Fragment> fragmentProvider,
      Provider<DiskV2Store.Factory> storeFactoryProvider,
      Provider<DiskListComponent> diskListComponentProvider,
      Provider<DiskV2View.Factory> viewFactoryProvider, Provider<DiskV2Router> routerProvider) {
    return new DiskV2Controller_Factory(fragmentProvider, storeFactoryProvider, diskListComponentProvider, viewFactoryProvider, routerProvider);
  }

  // This static path skips the providers, so callers that already hold the five values can build a
  // controller directly.
  public static DiskV2Controller newInstance(Fragment fragment, DiskV2Store.Factory storeFactory,
      DiskListComponent diskListComponent, DiskV2View.Factory viewFactory,
      DiskV2Router router) {
    return new DiskV2Controller(fragment, storeFactory, diskListComponent, viewFactory, router);
  }
}
