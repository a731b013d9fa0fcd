/*
 * Supplies the MVIKotlin StoreFactory for the disk screen by passing each get() on to the module's
 * provideStoreFactory. It has no other dependencies, so it holds only the module. The static
 * provideStoreFactory throws if the module returns null, and create is the static way to build
 * this factory.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2DIModule_ProvideStoreFactoryFactory implements Factory<StoreFactory> {
  private final DiskV2DIModule module;

  public DiskV2DIModule_ProvideStoreFactoryFactory(DiskV2DIModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    return provideStoreFactory(module);
  }

  public static DiskV2DIModule_ProvideStoreFactoryFactory create(DiskV2DIModule module) {
    return new DiskV2DIModule_ProvideStoreFactoryFactory(module);
  }

  public static StoreFactory provideStoreFactory(DiskV2DIModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory());
  }
}
