/*
 * Builds FilesPickerStoreFactory objects for Dagger from four providers: an MVIKotlin
 * StoreFactory, the reducer, the list of tab features and the files-picker feature implementation.
 * The constructor or create() fixes the providers once. Each get() asks every provider for a value
 * and passes the results to newInstance(). Whether those parts are shared or new on each call
 * depends on how each provider is bound.
 */
package ru.gardetra.sbis.design.files_picker.view.store;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature;
import ru.gardetra.sbis.design.files_picker.feature.SbisFilesPickerImpl;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope")
public final class FilesPickerStoreFactory_Factory implements Factory<FilesPickerStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<FilesPickerReducer> reducerProvider;

  /**
   * Each tab feature in this list may have a different type argument; the list is passed on
   * exactly as the provider returns it.
   */
  private final Provider<List<? extends SbisFilesPickerTabFeature<?>>> tabFeaturesProvider;

  private final Provider<SbisFilesPickerImpl> filesPickerFeatureProvider;

  public FilesPickerStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<FilesPickerReducer> reducerProvider,
      Provider<List<? extends SbisFilesPickerTabFeature<?>>> tabFeaturesProvider,
      Provider<SbisFilesPickerImpl> filesPickerFeatureProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.tabFeaturesProvider = tabFeaturesProvider;
    this.filesPickerFeatureProvider = filesPickerFeatureProvider;
  }

  @Override
  public FilesPickerStoreFactory get() {
    // Each call queries the providers in constructor-argument order: store factory, reducer, tab
    // features, then feature implementation.
    return newInstance(storeFactoryProvider.get(), reducerProvider.get(), tabFeaturesProvider.get(), filesPickerFeatureProvider.get());
  }

  /**
   * Static alternative to the constructor: it wraps the same four providers without querying any
   * of them yet.
   */
  public static FilesPickerStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<FilesPickerReducer> reducerProvider,
      Provider<List<? extends SbisFilesPickerTabFeature<?>>> tabFeaturesProvider,
      Provider<SbisFilesPickerImpl> filesPickerFeatureProvider) {
    return new FilesPickerStoreFactory_Factory(storeFactoryProvider, reducerProvider, tabFeaturesProvider, filesPickerFeatureProvider);
  }

  /**
   * Lets callers build the store factory directly from ready values, bypassing providers entirely.
   */
  public static FilesPickerStoreFactory newInstance(StoreFactory storeFactory,
      FilesPickerReducer reducer, List<? extends SbisFilesPickerTabFeature<?>> tabFeatures,
      SbisFilesPickerImpl filesPickerFeature) {
    return new FilesPickerStoreFactory(storeFactory, reducer, tabFeatures, filesPickerFeature);
  }
}
