/*
 * Builds the SaleNomenclatureDataSource from SellingNomenclatureInitParams and a
 * SaleNomenclatureDataSource.Provider via SaleNomenclatureDiModule.saleNomenclatureDataSource.
 * get() resolves both inputs and goes through the static saleNomenclatureDataSource, which
 * enforces a non-null result. The same SellingNomenclatureInitParams type is also an input to the
 * card data-source factory and to SaleNomenclatureVMFactory_Factory.
 */
package ru.gardetra.sbis.catalog_card.sale.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource;
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory implements Factory<SaleNomenclatureDataSource> {
  private final SaleNomenclatureDiModule module;

  /**
   * Resolved first in get(). The argument order here is params then provider, the reverse of the
   * card data-source factory's provider-then-params order.
   */
  private final Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider;

  /**
   * Supplies the SaleNomenclatureDataSource.Provider that the module combines with the params; it
   * is fetched anew on every get().
   */
  private final Provider<SaleNomenclatureDataSource.Provider> sellingDataSourceProvider;

  public SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory(
      SaleNomenclatureDiModule module,
      Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider,
      Provider<SaleNomenclatureDataSource.Provider> sellingDataSourceProvider) {
    this.module = module;
    this.sellingNomenclatureParamsProvider = sellingNomenclatureParamsProvider;
    this.sellingDataSourceProvider = sellingDataSourceProvider;
  }

  @Override
  public SaleNomenclatureDataSource get() {
    return saleNomenclatureDataSource(module, sellingNomenclatureParamsProvider.get(), sellingDataSourceProvider.get());
  }

  public static SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory create(
      SaleNomenclatureDiModule module,
      Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider,
      Provider<SaleNomenclatureDataSource.Provider> sellingDataSourceProvider) {
    return new SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory(module, sellingNomenclatureParamsProvider, sellingDataSourceProvider);
  }

  public static SaleNomenclatureDataSource saleNomenclatureDataSource(
      SaleNomenclatureDiModule module, SellingNomenclatureInitParams sellingNomenclatureParams,
      SaleNomenclatureDataSource.Provider sellingDataSourceProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // type is never handed out as null by this factory.
    return Preconditions.checkNotNullFromProvides(module.saleNomenclatureDataSource(sellingNomenclatureParams, sellingDataSourceProvider));
  }
}
