/*
 * Supplies an optional CompositionsFeature.Presentation in the same way as the compositions
 * data-source factory. get() resolves a CompositionsFeature.Presentation.Provider, and the static
 * retailCompositionsPresentationFeature passes it to
 * SaleNomenclatureDiModule.retailCompositionsPresentationFeature. No null check is applied at
 * either step.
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
public final class SaleNomenclatureDiModule_RetailCompositionsPresentationFeatureFactory implements Factory<CompositionsFeature.Presentation> {
  private final SaleNomenclatureDiModule module;

  /**
   * Resolved lazily in get(), so constructing this factory does not obtain the
   * Presentation.Provider.
   */
  private final Provider<CompositionsFeature.Presentation.Provider> retailCompositionsPresentationFeatureProvider;

  public SaleNomenclatureDiModule_RetailCompositionsPresentationFeatureFactory(
      SaleNomenclatureDiModule module,
      Provider<CompositionsFeature.Presentation.Provider> retailCompositionsPresentationFeatureProvider) {
    this.module = module;
    this.retailCompositionsPresentationFeatureProvider = retailCompositionsPresentationFeatureProvider;
  }

  @Override
  @Nullable
  public CompositionsFeature.Presentation get() {
    // Each call asks the module again and no Presentation is stored here, so whether repeated
    // injections share one instance depends on the module method.
    return retailCompositionsPresentationFeature(module, retailCompositionsPresentationFeatureProvider.get());
  }

  public static SaleNomenclatureDiModule_RetailCompositionsPresentationFeatureFactory create(
      SaleNomenclatureDiModule module,
      Provider<CompositionsFeature.Presentation.Provider> retailCompositionsPresentationFeatureProvider) {
    return new SaleNomenclatureDiModule_RetailCompositionsPresentationFeatureFactory(module, retailCompositionsPresentationFeatureProvider);
  }

  @Nullable
  public static CompositionsFeature.Presentation retailCompositionsPresentationFeature(
      SaleNomenclatureDiModule module,
      CompositionsFeature.Presentation.Provider provider) {
    // Returned as is under @Nullable: if the module returns null, injecting
    // CompositionsFeature.Presentation yields null rather than throwing.
    return module.retailCompositionsPresentationFeature(provider);
  }
}
