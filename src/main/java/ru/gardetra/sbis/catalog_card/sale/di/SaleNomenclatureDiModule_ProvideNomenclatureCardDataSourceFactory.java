/*
 * Builds the sale card's NomenclatureCardDataSource by handing a
 * NomenclatureCardDataSourceProvider and SellingNomenclatureInitParams to
 * SaleNomenclatureDiModule.provideNomenclatureCardDataSource. Dagger calls get(), which resolves
 * both providers and then goes through the static provideNomenclatureCardDataSource. That way a
 * caller using the instance and a caller using the static method pass the same null check. Nothing
 * is cached here, so each get() asks the module again.
 */
package ru.gardetra.sbis.catalog_card.sale.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource;
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider;
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory implements Factory<NomenclatureCardDataSource> {
  /**
   * The module whose provideNomenclatureCardDataSource does the actual construction; it is stored
   * as passed and every get() call uses it.
   */
  private final SaleNomenclatureDiModule module;

  /**
   * Only resolved inside get(), so building this factory does not yet ask the provider for a
   * value.
   */
  private final Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProvider;

  private final Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider;

  public SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory(
      SaleNomenclatureDiModule module,
      Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProvider,
      Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider) {
    this.module = module;
    this.nomenclatureCardDataSourceProvider = nomenclatureCardDataSourceProvider;
    this.sellingNomenclatureParamsProvider = sellingNomenclatureParamsProvider;
  }

  @Override
  public NomenclatureCardDataSource get() {
    // Java evaluates the arguments left to right, so the data-source provider is resolved before
    // the init params. If either get() throws, the module method is never reached.
    return provideNomenclatureCardDataSource(module, nomenclatureCardDataSourceProvider.get(), sellingNomenclatureParamsProvider.get());
  }

  public static SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory create(
      SaleNomenclatureDiModule module,
      Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProvider,
      Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider) {
    return new SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory(module, nomenclatureCardDataSourceProvider, sellingNomenclatureParamsProvider);
  }

  public static NomenclatureCardDataSource provideNomenclatureCardDataSource(
      SaleNomenclatureDiModule module, NomenclatureCardDataSourceProvider provider,
      SellingNomenclatureInitParams sellingNomenclatureParams) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // this factory never hands out a null NomenclatureCardDataSource.
    return Preconditions.checkNotNullFromProvides(module.provideNomenclatureCardDataSource(provider, sellingNomenclatureParams));
  }
}
