/*
 * Adapts the module's provideStoreFactory method to the Factory interface by holding one module
 * and calling it on each get. The constructor and create both build such a wrapper, and the static
 * provideStoreFactory is the path get uses.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class DiskSortSelectionDIModule_ProvideStoreFactoryFactory implements Factory<StoreFactory> {
  // The module is kept by reference and called on every get, so caching happens only if a caller
  // wraps this factory, as the component does with DoubleCheck.
  private final DiskSortSelectionDIModule module;

  public DiskSortSelectionDIModule_ProvideStoreFactoryFactory(DiskSortSelectionDIModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    return provideStoreFactory(module);
  }

  public static DiskSortSelectionDIModule_ProvideStoreFactoryFactory create(
      DiskSortSelectionDIModule module) {
    return new DiskSortSelectionDIModule_ProvideStoreFactoryFactory(module);
  }

  public static StoreFactory provideStoreFactory(DiskSortSelectionDIModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a missing StoreFactory fails
    // here and not inside a later consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory());
  }
}
