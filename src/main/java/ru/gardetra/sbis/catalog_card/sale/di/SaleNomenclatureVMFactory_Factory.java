/*
 * Constructs SaleNomenclatureVMFactory, whose type is what
 * SaleNomenclatureDiModule_ProvideViewModelFactory passes to the module to obtain the sale card's
 * ViewModel. It holds thirteen providers: the card and sale data sources, resources, rich-text
 * conversion, selling params, compositions data, barcode, current warehouse, review, comment,
 * alcohol and marking checkers, and catalog scope. get() resolves all of them in field order and
 * passes them to newInstance. newInstance calls the SaleNomenclatureVMFactory constructor
 * directly. create() and the public constructor build equivalent factories.
 */
package ru.gardetra.sbis.catalog_card.sale.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.retail.compositions_decl.CompositionsFeature;
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature;
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker;
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker;
import ru.gardetra.sbis.catalog_card.comment.CommentFeature;
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource;
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource;
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker;
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams;
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter;

/**
 * Records PerFeaturLayerScope as metadata only. This class does not enforce the scope itself,
 * because every get() calls newInstance and returns a new SaleNomenclatureVMFactory, so any
 * sharing within the scope has to come from outside this class.
 */
@ScopeMetadata("ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope")
@QualifierMetadata
@DaggerGenerated
public final class SaleNomenclatureVMFactory_Factory implements Factory<SaleNomenclatureVMFactory> {
  /**
   * Its type matches what SaleNomenclatureDiModule_ProvideNomenclatureCardDataSourceFactory
   * returns, and that factory never returns null.
   */
  private final Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<JsonRichTextConverter> jsonRichTextConverterProvider;

  private final Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider;

  /**
   * Its type matches the output of SaleNomenclatureDiModule_SaleNomenclatureDataSourceFactory,
   * which rejects null from the module.
   */
  private final Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider;

  private final Provider<CompositionsFeature.DataSource> retailCompositionsDataSourceFeatureProvider;

  private final Provider<BarcodeFeature> barcodeFeatureProvider;

  private final Provider<CurrentWarehouseProvider> currentWarehouseProvider;

  private final Provider<ReviewFeature> reviewFeatureProvider;

  private final Provider<CommentFeature> cookCommentFeatureProvider;

  private final Provider<AlcoholFeatureChecker> alcoholFeatureCheckerProvider;

  private final Provider<MarkingFeatureChecker> markingFeatureCheckerProvider;

  private final Provider<InternalCatalogScopeChecker> catalogScopeCheckerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get().
   */
  public SaleNomenclatureVMFactory_Factory(
      Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<JsonRichTextConverter> jsonRichTextConverterProvider,
      Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider,
      Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider,
      Provider<CompositionsFeature.DataSource> retailCompositionsDataSourceFeatureProvider,
      Provider<BarcodeFeature> barcodeFeatureProvider,
      Provider<CurrentWarehouseProvider> currentWarehouseProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<CommentFeature> cookCommentFeatureProvider,
      Provider<AlcoholFeatureChecker> alcoholFeatureCheckerProvider,
      Provider<MarkingFeatureChecker> markingFeatureCheckerProvider,
      Provider<InternalCatalogScopeChecker> catalogScopeCheckerProvider) {
    this.nomenclatureCardDataSourceProvider = nomenclatureCardDataSourceProvider;
    this.resourceProvider = resourceProvider;
    this.jsonRichTextConverterProvider = jsonRichTextConverterProvider;
    this.sellingNomenclatureParamsProvider = sellingNomenclatureParamsProvider;
    this.saleNomenclatureDataSourceProvider = saleNomenclatureDataSourceProvider;
    this.retailCompositionsDataSourceFeatureProvider = retailCompositionsDataSourceFeatureProvider;
    this.barcodeFeatureProvider = barcodeFeatureProvider;
    this.currentWarehouseProvider = currentWarehouseProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
    this.cookCommentFeatureProvider = cookCommentFeatureProvider;
    this.alcoholFeatureCheckerProvider = alcoholFeatureCheckerProvider;
    this.markingFeatureCheckerProvider = markingFeatureCheckerProvider;
    this.catalogScopeCheckerProvider = catalogScopeCheckerProvider;
  }

  @Override
  public SaleNomenclatureVMFactory get() {
    // All thirteen providers are resolved left to right before construction begins. If one throws,
    // the later ones are never resolved and no SaleNomenclatureVMFactory is created.
    return newInstance(nomenclatureCardDataSourceProvider.get(), resourceProvider.get(), jsonRichTextConverterProvider.get(), sellingNomenclatureParamsProvider.get(), saleNomenclatureDataSourceProvider.get(), retailCompositionsDataSourceFeatureProvider.get(), barcodeFeatureProvider.get(), currentWarehouseProvider.get(), reviewFeatureProvider.get(), cookCommentFeatureProvider.get(), alcoholFeatureCheckerProvider.get(), markingFeatureCheckerProvider.get(), catalogScopeCheckerProvider.get());
  }

  public static SaleNomenclatureVMFactory_Factory create(
      Provider<NomenclatureCardDataSource> nomenclatureCardDataSourceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<JsonRichTextConverter> jsonRichTextConverterProvider,
      Provider<SellingNomenclatureInitParams> sellingNomenclatureParamsProvider,
      Provider<SaleNomenclatureDataSource> saleNomenclatureDataSourceProvider,
      Provider<CompositionsFeature.DataSource> retailCompositionsDataSourceFeatureProvider,
      Provider<BarcodeFeature> barcodeFeatureProvider,
      Provider<CurrentWarehouseProvider> currentWarehouseProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<CommentFeature> cookCommentFeatureProvider,
      Provider<AlcoholFeatureChecker> alcoholFeatureCheckerProvider,
      Provider<MarkingFeatureChecker> markingFeatureCheckerProvider,
      Provider<InternalCatalogScopeChecker> catalogScopeCheckerProvider) {
    // Every provider here has a distinct type argument, so passing two of them in swapped
    // positions fails to compile rather than miswiring a dependency.
    return new SaleNomenclatureVMFactory_Factory(nomenclatureCardDataSourceProvider, resourceProvider, jsonRichTextConverterProvider, sellingNomenclatureParamsProvider, saleNomenclatureDataSourceProvider, retailCompositionsDataSourceFeatureProvider, barcodeFeatureProvider, currentWarehouseProvider, reviewFeatureProvider, cookCommentFeatureProvider, alcoholFeatureCheckerProvider, markingFeatureCheckerProvider, catalogScopeCheckerProvider);
  }

  public static SaleNomenclatureVMFactory newInstance(
      NomenclatureCardDataSource nomenclatureCardDataSource, ResourceProvider resourceProvider,
      JsonRichTextConverter jsonRichTextConverter,
      SellingNomenclatureInitParams sellingNomenclatureParams,
      SaleNomenclatureDataSource saleNomenclatureDataSource,
      CompositionsFeature.DataSource retailCompositionsDataSourceFeature,
      BarcodeFeature barcodeFeature, CurrentWarehouseProvider currentWarehouseProvider,
      ReviewFeature reviewFeature, CommentFeature cookCommentFeature,
      AlcoholFeatureChecker alcoholFeatureChecker, MarkingFeatureChecker markingFeatureChecker,
      InternalCatalogScopeChecker catalogScopeChecker) {
    // Static entry that bypasses the providers. It gives the arguments to the
    // SaleNomenclatureVMFactory constructor in the same order and checks none of them, so a null
    // argument reaches the constructor unchanged.
    return new SaleNomenclatureVMFactory(nomenclatureCardDataSource, resourceProvider, jsonRichTextConverter, sellingNomenclatureParams, saleNomenclatureDataSource, retailCompositionsDataSourceFeature, barcodeFeature, currentWarehouseProvider, reviewFeature, cookCommentFeature, alcoholFeatureChecker, markingFeatureChecker, catalogScopeChecker);
  }
}
