/*
 * Provides a StoreFactory by delegating to the module's provideStoreFactory and rejecting a null
 * result. The class itself caches nothing, so each get() calls the module again. Reuse comes from
 * the DoubleCheck wrapper that the component puts around it.
 */
package ru.gardetra.sbis.design.files_picker.view.di;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope")
public final class FilesPickerDIModule_ProvideStoreFactoryFactory implements Factory<StoreFactory> {
  private final FilesPickerDIModule module;

  public FilesPickerDIModule_ProvideStoreFactoryFactory(FilesPickerDIModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    // Goes through the static helper, so the null check also applies here.
    return provideStoreFactory(module);
  }

  public static FilesPickerDIModule_ProvideStoreFactoryFactory create(FilesPickerDIModule module) {
    return new FilesPickerDIModule_ProvideStoreFactoryFactory(module);
  }

  public static StoreFactory provideStoreFactory(FilesPickerDIModule instance) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to the store factory.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory());
  }
}
