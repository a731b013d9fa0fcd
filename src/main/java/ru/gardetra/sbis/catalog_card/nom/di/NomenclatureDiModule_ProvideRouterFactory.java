/*
 * Factory that builds the card's NomenclatureRouter on each get(). It resolves all seven
 * dependencies from their providers, in the order of provideRouter's parameters, and hands them to
 * NomenclatureDiModule.provideRouter. The view model comes through its own provider, which the
 * module backs with the fragment's ViewModel store. The reports flag is the NEED_DISPLAY_REPORTS
 * value the module derives. Nothing is cached here, so each get() also makes the module ask the
 * data source provider again for the dependent fragments.
 */
package ru.gardetra.sbis.catalog_card.nom.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider;
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureContract;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter;
import ru.gardetra.sbis.common.util.scroll.ScrollHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureDiModule_ProvideRouterFactory implements Factory<NomenclatureRouter> {
  private final NomenclatureDiModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<NomenclatureContract.ViewModel> viewModelProvider;

  private final Provider<NomenclatureIdentifier> nomIdentifierProvider;

  private final Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider;

  private final Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProviderProvider;

  // Holds the derived NEED_DISPLAY_REPORTS value, not the raw DISPLAY_REPORTS flag. The two
  // Boolean bindings differ only by their qualifier.
  private final Provider<Boolean> needDisplayReportsProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  public NomenclatureDiModule_ProvideRouterFactory(NomenclatureDiModule module,
      Provider<Fragment> fragmentProvider,
      Provider<NomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureIdentifier> nomIdentifierProvider,
      Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider,
      Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProviderProvider,
      Provider<Boolean> needDisplayReportsProvider,
      Provider<ScrollHelper> scrollHelperProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
    this.nomIdentifierProvider = nomIdentifierProvider;
    this.embeddingFragmentProviderProvider = embeddingFragmentProviderProvider;
    this.nomenclatureCardDataSourceProviderProvider = nomenclatureCardDataSourceProviderProvider;
    this.needDisplayReportsProvider = needDisplayReportsProvider;
    this.scrollHelperProvider = scrollHelperProvider;
  }

  // Example: DISPLAY_REPORTS true with an embedding provider present gives needDisplayReports
  // true, so the router receives that provider. With DISPLAY_REPORTS false, the same provider is
  // still fetched here, but the module passes null to the router.
  @Override
  public NomenclatureRouter get() {
    return provideRouter(module, fragmentProvider.get(), viewModelProvider.get(), nomIdentifierProvider.get(), embeddingFragmentProviderProvider.get(), nomenclatureCardDataSourceProviderProvider.get(), needDisplayReportsProvider.get(), scrollHelperProvider.get());
  }

  public static NomenclatureDiModule_ProvideRouterFactory create(NomenclatureDiModule module, Provider<Fragment> fragmentProvider, Provider<NomenclatureContract.ViewModel> viewModelProvider, Provider<NomenclatureIdentifier> nomIdentifierProvider, Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider, Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProviderProvider, Provider<Boolean> needDisplayReportsProvider, Provider<ScrollHelper> scrollHelperProvider) {
    return new NomenclatureDiModule_ProvideRouterFactory(module, fragmentProvider, viewModelProvider, nomIdentifierProvider, embeddingFragmentProviderProvider, nomenclatureCardDataSourceProviderProvider, needDisplayReportsProvider, scrollHelperProvider);
  }

  // needDisplayReports is a primitive, so the Boolean from its provider is unboxed in get() and
  // must not be null. The embedding provider and the identifier may be null.
  // checkNotNullFromProvides guards only the returned router.
  public static NomenclatureRouter provideRouter(NomenclatureDiModule module, Fragment fragment, NomenclatureContract.ViewModel viewModel, NomenclatureIdentifier nomIdentifier, NomenclatureEmbeddingFragmentProvider embeddingFragmentProvider, NomenclatureCardDataSourceProvider nomenclatureCardDataSourceProvider, boolean needDisplayReports, ScrollHelper scrollHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideRouter(fragment, viewModel, nomIdentifier, embeddingFragmentProvider, nomenclatureCardDataSourceProvider, needDisplayReports, scrollHelper));
  }
}
