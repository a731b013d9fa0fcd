/*
 * Adapts the module's provideViewFactory method to the Factory interface and returns a
 * DiskSortSelectionView.Factory from the held module on every get, with no caching of its own.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.ui.DiskSortSelectionView;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di.DiskSortSelectionDIScope")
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
public final class DiskSortSelectionDIModule_ProvideViewFactoryFactory implements Factory<DiskSortSelectionView.Factory> {
  private final DiskSortSelectionDIModule module;

  public DiskSortSelectionDIModule_ProvideViewFactoryFactory(DiskSortSelectionDIModule module) {
    this.module = module;
  }

  @Override
  public DiskSortSelectionView.Factory get() {
    return provideViewFactory(module);
  }

  // The component's initialize uses this entry point. Each call builds a new wrapper, so two calls
  // with one module give two factories that share the module.
  public static DiskSortSelectionDIModule_ProvideViewFactoryFactory create(
      DiskSortSelectionDIModule module) {
    return new DiskSortSelectionDIModule_ProvideViewFactoryFactory(module);
  }

  public static DiskSortSelectionView.Factory provideViewFactory(DiskSortSelectionDIModule instance) {
    // A null from the module raises an exception here through checkNotNullFromProvides, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewFactory());
  }
}
