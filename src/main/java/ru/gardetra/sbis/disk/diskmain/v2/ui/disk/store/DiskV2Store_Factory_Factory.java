/*
 * Builds DiskV2Store.Factory from the MVIKotlin StoreFactory, the reducer, the executor factory
 * and the screen config. Each get() resolves the four providers in field order and hands them to
 * newInstance, which calls the DiskV2Store.Factory constructor. No instance is kept between calls.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.ui.disk.DiskScreenConfig;

@ScopeMetadata("ru.gardetra.sbis.disk.diskmain.v2.ui.disk.di.DiskV2DIScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiskV2Store_Factory_Factory implements Factory<DiskV2Store.Factory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<DiskV2Reducer> reducerProvider;

  // The executor dependency is the DiskV2Executor.Factory interface, not an executor, so resolving
  // it here does not by itself call an executor constructor.
  private final Provider<DiskV2Executor.Factory> executorFactoryProvider;

  private final Provider<DiskScreenConfig> configProvider;

  public DiskV2Store_Factory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<DiskV2Reducer> reducerProvider,
      Provider<DiskV2Executor.Factory> executorFactoryProvider,
      Provider<DiskScreenConfig> configProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.executorFactoryProvider = executorFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DiskV2Store.Factory get() {
    return newInstance(storeFactoryProvider.get(), reducerProvider.get(), executorFactoryProvider.get(), configProvider.get());
  }

  public static DiskV2Store_Factory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<DiskV2Reducer> reducerProvider,
      Provider<DiskV2Executor.Factory> executorFactoryProvider,
      Provider<DiskScreenConfig> configProvider) {
    return new DiskV2Store_Factory_Factory(storeFactoryProvider, reducerProvider, executorFactoryProvider, configProvider);
  }

  // Static path that builds the store factory from resolved values. The arguments follow the
  // DiskV2Store.Factory constructor: store factory, reducer, executor factory, then config.
  public static DiskV2Store.Factory newInstance(StoreFactory storeFactory, DiskV2Reducer reducer,
      DiskV2Executor.Factory executorFactory, DiskScreenConfig config) {
    return new DiskV2Store.Factory(storeFactory, reducer, executorFactory, config);
  }
}
