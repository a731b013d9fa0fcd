/*
 * Supplies NetworkUtils to Dagger by having the module derive it from the
 * CommonSingletonComponent. get() reads the component from its provider on each call and passes it
 * to the static networkUtils, which returns the module's result after a non-null check.
 */
package ru.gardetra.sbis.catalog_card;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.common.util.NetworkUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogCardSingletonDiModule_NetworkUtilsFactory implements Factory<NetworkUtils> {
  private final CatalogCardSingletonDiModule module;

  private final Provider<CommonSingletonComponent> commonSingletonComponentProvider;

  public CatalogCardSingletonDiModule_NetworkUtilsFactory(CatalogCardSingletonDiModule module,
      Provider<CommonSingletonComponent> commonSingletonComponentProvider) {
    this.module = module;
    this.commonSingletonComponentProvider = commonSingletonComponentProvider;
  }

  @Override
  public NetworkUtils get() {
    // Nothing is cached here: every get() reads the provider and calls the module again.
    return networkUtils(module, commonSingletonComponentProvider.get());
  }

  public static CatalogCardSingletonDiModule_NetworkUtilsFactory create(CatalogCardSingletonDiModule module, Provider<CommonSingletonComponent> commonSingletonComponentProvider) {
    return new CatalogCardSingletonDiModule_NetworkUtilsFactory(module, commonSingletonComponentProvider);
  }

  public static NetworkUtils networkUtils(CatalogCardSingletonDiModule module, CommonSingletonComponent commonSingletonComponent) {
    // A null from the module ends in a NullPointerException from checkNotNullFromProvides rather
    // than a null dependency.
    return Preconditions.checkNotNullFromProvides(module.networkUtils(commonSingletonComponent));
  }
}
