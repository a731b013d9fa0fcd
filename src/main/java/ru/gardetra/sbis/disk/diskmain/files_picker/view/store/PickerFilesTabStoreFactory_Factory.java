/*
 * Assembles PickerFilesTabStoreFactory from four providers: an MVIKotlin StoreFactory, the tab
 * reducer, the tab config and the executor factory. Each get() resolves all four once, in that
 * order, and passes them to newInstance, which calls the constructor with the same order. Nothing
 * is cached here, so each get() returns a new store factory.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.view.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabConfig;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.files_picker.view.di.PickerFilesTabDIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PickerFilesTabStoreFactory_Factory implements Factory<PickerFilesTabStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<PickerFilesTabReducer> reducerProvider;

  private final Provider<PickerFilesTabConfig> configProvider;

  // Holds a provider of the executor Factory rather than of an executor, so the store factory
  // receives an object whose create() can build executors later instead of one executor fixed at
  // wiring time.
  private final Provider<PickerFilesTabExecutor.Factory> executorFactoryProvider;

  public PickerFilesTabStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<PickerFilesTabReducer> reducerProvider,
      Provider<PickerFilesTabConfig> configProvider,
      Provider<PickerFilesTabExecutor.Factory> executorFactoryProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.configProvider = configProvider;
    this.executorFactoryProvider = executorFactoryProvider;
  }

  @Override
  public PickerFilesTabStoreFactory get() {
    return newInstance(storeFactoryProvider.get(), reducerProvider.get(), configProvider.get(), executorFactoryProvider.get());
  }

  public static PickerFilesTabStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<PickerFilesTabReducer> reducerProvider,
      Provider<PickerFilesTabConfig> configProvider,
      Provider<PickerFilesTabExecutor.Factory> executorFactoryProvider) {
    return new PickerFilesTabStoreFactory_Factory(storeFactoryProvider, reducerProvider, configProvider, executorFactoryProvider);
  }

  // Constructs directly from resolved values; get() is its only caller in this class.
  public static PickerFilesTabStoreFactory newInstance(StoreFactory storeFactory,
      PickerFilesTabReducer reducer, PickerFilesTabConfig config,
      PickerFilesTabExecutor.Factory executorFactory) {
    return new PickerFilesTabStoreFactory(storeFactory, reducer, config, executorFactory);
  }
}
