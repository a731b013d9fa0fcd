/*
 * Supplies an optional CompositionsFeature.DataSource by handing a
 * CompositionsFeature.DataSource.Provider to
 * SaleNomenclatureDiModule.retailCompositionsDataSourceFeature. Unlike the non-@Nullable factories
 * here, neither get() nor the static method checks the result. A null from the module therefore
 * passes straight to whatever injects this type.
 */
package ru.gardetra.sbis.catalog_card.sale.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import ru.gardetra.retail.compositions_decl.CompositionsFeature;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureDiModule_RetailCompositionsDataSourceFeatureFactory implements Factory<CompositionsFeature.DataSource> {
  private final SaleNomenclatureDiModule module;

  /**
   * The Provider object is itself resolved on each get() and then given to the module, which
   * decides what DataSource, if any, to return.
   */
  private final Provider<CompositionsFeature.DataSource.Provider> retailCompositionsDataSourceFeatureProvider;

  public SaleNomenclatureDiModule_RetailCompositionsDataSourceFeatureFactory(
      SaleNomenclatureDiModule module,
      Provider<CompositionsFeature.DataSource.Provider> retailCompositionsDataSourceFeatureProvider) {
    this.module = module;
    this.retailCompositionsDataSourceFeatureProvider = retailCompositionsDataSourceFeatureProvider;
  }

  @Override
  @Nullable
  public CompositionsFeature.DataSource get() {
    return retailCompositionsDataSourceFeature(module, retailCompositionsDataSourceFeatureProvider.get());
  }

  public static SaleNomenclatureDiModule_RetailCompositionsDataSourceFeatureFactory create(
      SaleNomenclatureDiModule module,
      Provider<CompositionsFeature.DataSource.Provider> retailCompositionsDataSourceFeatureProvider) {
    return new SaleNomenclatureDiModule_RetailCompositionsDataSourceFeatureFactory(module, retailCompositionsDataSourceFeatureProvider);
  }

  @Nullable
  public static CompositionsFeature.DataSource retailCompositionsDataSourceFeature(
      SaleNomenclatureDiModule module,
      CompositionsFeature.DataSource.Provider provider) {
    return module.retailCompositionsDataSourceFeature(provider);
  }
}
