/*
 * Provides the MVIKotlin StoreFactory by calling PickerFilesTabDIModule.provideStoreFactory, which
 * takes no dependencies, so get() needs only the stored module. Each get() calls the module again,
 * and a null result is turned into an exception.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger назначение обьекта provideStoreFactory.
 *
 * Фабрика mvi-сторов.
 */
@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata
@DaggerGenerated
public final class PickerFilesTabDIModule_ProvideStoreFactoryFactory implements Factory<StoreFactory> {
  private final PickerFilesTabDIModule module;

  public PickerFilesTabDIModule_ProvideStoreFactoryFactory(PickerFilesTabDIModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    return provideStoreFactory(module);
  }

  public static PickerFilesTabDIModule_ProvideStoreFactoryFactory create(
      PickerFilesTabDIModule module) {
    return new PickerFilesTabDIModule_ProvideStoreFactoryFactory(module);
  }

  public static StoreFactory provideStoreFactory(PickerFilesTabDIModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // injected StoreFactory values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory());
  }
}
