/*
 * Dagger factory that builds a DiskSortSelectionController from three injected providers: a
 * Fragment, a DiskSortSelectionStoreFactory and a DiskSortSelectionView.Factory. A component calls
 * create once to store the providers. After that, get resolves each provider and hands the three
 * values to newInstance, which calls the controller constructor.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store.DiskSortSelectionStoreFactory;

/**
 * The scope is recorded by name only: get below constructs a new controller on every call, so any
 * reuse inside that scope has to come from the component that wraps this factory.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DiskSortSelectionDIScope")
@QualifierMetadata
@DaggerGenerated
public final class DiskSortSelectionController_Factory implements Factory<DiskSortSelectionController> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<DiskSortSelectionStoreFactory> storeFactoryProvider;

  private final Provider<DiskSortSelectionView.Factory> viewFactoryProvider;

  public DiskSortSelectionController_Factory(Provider<Fragment> fragmentProvider,
      Provider<DiskSortSelectionStoreFactory> storeFactoryProvider,
      Provider<DiskSortSelectionView.Factory> viewFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public DiskSortSelectionController get() {
    return newInstance(fragmentProvider.get(), storeFactoryProvider.get(), viewFactoryProvider.get());
  }

  public static DiskSortSelectionController_Factory create(
      Provider<Fragment> fragmentProvider, Provider<DiskSortSelectionStoreFactory> storeFactoryProvider,
      Provider<DiskSortSelectionView.Factory> viewFactoryProvider) {
    return new DiskSortSelectionController_Factory(fragmentProvider, storeFactoryProvider, viewFactoryProvider);
  }

  /**
   * Static path for callers that already hold the three values. get funnels through it too, so the
   * argument order here must match the controller constructor.
   */
  public static DiskSortSelectionController newInstance(Fragment fragment,
      DiskSortSelectionStoreFactory storeFactory, DiskSortSelectionView.Factory viewFactory) {
    return new DiskSortSelectionController(fragment, storeFactory, viewFactory);
  }
}
