/*
 * Supplies the sale card's NomenclatureRouter. get() resolves the Fragment, the
 * SaleNomenclatureContract.ViewModel and the NomenclatureCardDataSource, then the static
 * provideRouter passes them to SaleNomenclatureDiModule.provideRouter and rejects a null result.
 * The ViewModel and data-source types are the ones returned by the view-model and card data-source
 * factories beside this one. Building a router therefore needs both of those to be resolvable.
 */
package ru.gardetra.sbis.catalog_card.sale.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureRouter;
import ru.gardetra.sbis.catalog_card.sale.contract.SaleNomenclatureContract;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureDiModule_ProvideRouterFactory implements Factory<NomenclatureRouter> {
  private final SaleNomenclatureDiModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<SaleNomenclatureContract.ViewModel> viewModelProvider;

  private final Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider;

  public SaleNomenclatureDiModule_ProvideRouterFactory(SaleNomenclatureDiModule module,
      Provider<Fragment> fragmentProvider,
      Provider<SaleNomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelProvider = viewModelProvider;
    this.nomenclatureCardDataSourceProvider = nomenclatureCardDataSourceProvider;
  }

  @Override
  public NomenclatureRouter get() {
    // Providers resolve in argument order (fragment, view model, data source) and are fetched
    // again on every call, since no result is kept between get() calls.
    return provideRouter(module, fragmentProvider.get(), viewModelProvider.get(), nomenclatureCardDataSourceProvider.get());
  }

  public static SaleNomenclatureDiModule_ProvideRouterFactory create(
      SaleNomenclatureDiModule module, Provider<Fragment> fragmentProvider,
      Provider<SaleNomenclatureContract.ViewModel> viewModelProvider,
      Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider) {
    return new SaleNomenclatureDiModule_ProvideRouterFactory(module, fragmentProvider, viewModelProvider, nomenclatureCardDataSourceProvider);
  }

  public static NomenclatureRouter provideRouter(SaleNomenclatureDiModule module, Fragment fragment,
      SaleNomenclatureContract.ViewModel viewModel, NomenclatureCardDataSource nomenclatureCardDataSource) {
    // A null router from the module turns into a NullPointerException here rather than being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideRouter(fragment, viewModel, nomenclatureCardDataSource));
  }
}
