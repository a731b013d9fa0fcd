/*
 * Builds DiskSortSelectionStoreFactory from four providers: the MVIKotlin StoreFactory, the
 * reducer, the executor factory and the screen config. get resolves all four on each call and
 * hands them to newInstance, which calls the constructor in the same order. In the sort component
 * this factory is wrapped in DoubleCheck, so get runs once per component and the controller reuses
 * the store factory built there.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.sort.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.disk.diskmain.v2.ui.sort.DiskSortSelectionConfig;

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
public final class DiskSortSelectionStoreFactory_Factory implements Factory<DiskSortSelectionStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<DiskSortSelectionReducer> reducerProvider;

  // This holds a provider of the executor factory, not of executors, so the store factory can
  // request new executors itself.
  private final Provider<DiskSortSelectionExecutor.Factory> executorFactoryProvider;

  private final Provider<DiskSortSelectionConfig> configProvider;

  public DiskSortSelectionStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<DiskSortSelectionReducer> reducerProvider,
      Provider<DiskSortSelectionExecutor.Factory> executorFactoryProvider,
      Provider<DiskSortSelectionConfig> configProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.executorFactoryProvider = executorFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DiskSortSelectionStoreFactory get() {
    // Providers are read in field order, and a failure from any of them stops construction before
    // the store factory exists.
    return newInstance(storeFactoryProvider.get(), reducerProvider.get(), executorFactoryProvider.get(), configProvider.get());
  }

  public static DiskSortSelectionStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<DiskSortSelectionReducer> reducerProvider,
      Provider<DiskSortSelectionExecutor.Factory> executorFactoryProvider,
      Provider<DiskSortSelectionConfig> configProvider) {
    return new DiskSortSelectionStoreFactory_Factory(storeFactoryProvider, reducerProvider, executorFactoryProvider, configProvider);
  }

  // This is the direct path for callers that already hold the four values, and get also goes
  // through it.
  public static DiskSortSelectionStoreFactory newInstance(StoreFactory storeFactory,
      DiskSortSelectionReducer reducer, DiskSortSelectionExecutor.Factory executorFactory,
      DiskSortSelectionConfig config) {
    return new DiskSortSelectionStoreFactory(storeFactory, reducer, executorFactory, config);
  }
}
