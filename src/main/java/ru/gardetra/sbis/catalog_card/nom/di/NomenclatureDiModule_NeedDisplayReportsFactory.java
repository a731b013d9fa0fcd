/*
 * Factory that answers each get() by reading the embedding fragment provider and the
 * DISPLAY_REPORTS flag from their providers. It passes both to
 * NomenclatureDiModule.needDisplayReports. The result is not stored, so a later get() recomputes
 * it from fresh provider values.
 */
package ru.gardetra.sbis.catalog_card.nom.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureDiModule_NeedDisplayReportsFactory implements Factory<Boolean> {
  private final NomenclatureDiModule module;

  private final Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider;

  private final Provider<Boolean> displayReportsProvider;

  public NomenclatureDiModule_NeedDisplayReportsFactory(NomenclatureDiModule module,
      Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider,
      Provider<Boolean> displayReportsProvider) {
    this.module = module;
    this.embeddingFragmentProviderProvider = embeddingFragmentProviderProvider;
    this.displayReportsProvider = displayReportsProvider;
  }

  // The Boolean from displayReportsProvider is unboxed for the static call, so a null there throws
  // NullPointerException. A null embedding provider is passed on and simply makes the result
  // false.
  @Override
  public Boolean get() {
    return needDisplayReports(module, embeddingFragmentProviderProvider.get(), displayReportsProvider.get());
  }

  public static NomenclatureDiModule_NeedDisplayReportsFactory create(NomenclatureDiModule module, Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider, Provider<Boolean> displayReportsProvider) {
    return new NomenclatureDiModule_NeedDisplayReportsFactory(module, embeddingFragmentProviderProvider, displayReportsProvider);
  }

  // Static entry that lets a caller who already holds the two values compute the flag through the
  // module without creating a factory.
  public static boolean needDisplayReports(NomenclatureDiModule module, NomenclatureEmbeddingFragmentProvider embeddingFragmentProvider, boolean displayReports) {
    return module.needDisplayReports(embeddingFragmentProvider, displayReports);
  }
}
