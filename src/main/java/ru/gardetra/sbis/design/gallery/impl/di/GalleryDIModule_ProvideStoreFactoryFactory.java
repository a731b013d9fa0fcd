/*
 * Dagger factory that supplies the gallery store factory by calling the module's provider method
 * each time get runs. It keeps no cache, so every get returns whatever the module builds, which
 * here is a new AndroidStoreFactory.
 */
package ru.gardetra.sbis.design.gallery.impl.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleryDIModule_ProvideStoreFactoryFactory implements Factory<StoreFactory> {
  private final GalleryDIModule module;

  public GalleryDIModule_ProvideStoreFactoryFactory(GalleryDIModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    // Delegates to the static method so the same null check applies on both paths.
    return provideStoreFactory(module);
  }

  /**
   * Static creator equivalent to calling the constructor.
   */
  public static GalleryDIModule_ProvideStoreFactoryFactory create(GalleryDIModule module) {
    return new GalleryDIModule_ProvideStoreFactoryFactory(module);
  }

  public static StoreFactory provideStoreFactory(GalleryDIModule instance) {
    // A null from the module throws a NullPointerException here instead of being passed on to the
    // store code.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory());
  }
}
