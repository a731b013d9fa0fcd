/*
 * Creates NomenclatureVMFactory objects from twenty-one providers, one for each constructor
 * argument of that class. The constructor and the static create only store the providers, and
 * nothing is resolved until get(). get() asks every provider once, in the order of the Kotlin
 * constructor's parameters, and hands the results to newInstance. newInstance is the single place
 * that calls the NomenclatureVMFactory constructor, and it can also be called directly with values
 * that are already resolved. Nothing is cached, so each get() yields a fresh NomenclatureVMFactory
 * built from whatever the providers return at that moment.
 */
package ru.gardetra.sbis.catalog_card.nom.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.UUID;

import javax.inject.Provider;

import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature;
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider;
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature;
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider;
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier;
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper;
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature;
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents;
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker;
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.review.decl.ReviewFeature;
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NomenclatureVMFactory_Factory implements Factory<NomenclatureVMFactory> {
  // Provides the data-source provider, not the data source itself. NomenclatureVMFactory calls
  // getDataSource on the resolved object each time it creates a view model, so the data source is
  // chosen then, not when this field is read.
  private final Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProviderProvider;

  // The identifier, parent UUID and prefilled fields are nullable in NomenclatureVMFactory, so
  // these three providers may return null, and that null is passed on unchanged.
  private final Provider<NomenclatureIdentifier> nomIdentifierProvider;

  private final Provider<UUID> nomenclatureParentUUIDProvider;

  private final Provider<CatalogCardFeature.PrefilledFields> prefilledFieldsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<JsonRichTextConverter> jsonRichTextConverterProvider;

  private final Provider<ExternalNavigationEvents> externalNavigationEventsProvider;

  // This and the next four Boolean providers, plus the Integer provider below, are unboxed when
  // get() passes their values to newInstance's boolean and int parameters. A null from any of them
  // throws NullPointerException at that point. In NomenclatureVMFactory these flags are told apart
  // only by their @Named qualifiers. Swapping two of them still compiles but silently exchanges
  // flags such as edit mode and close-after-save.
  private final Provider<Boolean> needDisplayReportsProvider;

  private final Provider<Boolean> editModeActiveProvider;

  private final Provider<Boolean> showStockFloorPriceProvider;

  private final Provider<Boolean> restrictTransitionToCodesProvider;

  private final Provider<Boolean> closeAfterSaveProvider;

  // Line count of the collapsed description; the card fragment in this module always supplies 5.
  private final Provider<Integer> descriptionMaxLinesProvider;

  // The embedding fragment provider and the barcode, review and stats features are nullable in
  // NomenclatureVMFactory. A null from any of these providers is allowed and reaches
  // NomenclatureViewModel as null.
  private final Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  // This field is declared before barcodeFeatureProvider, but every parameter list in this class
  // takes the barcode feature first and the warehouse provider second, as the
  // NomenclatureVMFactory constructor does. Keep that order when adding or moving arguments.
  private final Provider<CurrentWarehouseProvider> currentWarehouseProviderProvider;

  private final Provider<BarcodeFeature> barcodeFeatureProvider;

  private final Provider<ReviewFeature> reviewFeatureProvider;

  private final Provider<CatalogStatsFeature> catalogStatsFeatureProvider;

  private final Provider<ImageSelectorHelper> imageSelectorHelperProvider;

  private final Provider<InternalCatalogScopeChecker> catalogScopeCheckerProvider;

  // Only stores the providers without calling any of them, so building this object resolves no
  // dependency. The assignments follow the parameter order, including the barcode-before-warehouse
  // order.
  public NomenclatureVMFactory_Factory(
      Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProviderProvider,
      Provider<NomenclatureIdentifier> nomIdentifierProvider,
      Provider<UUID> nomenclatureParentUUIDProvider,
      Provider<CatalogCardFeature.PrefilledFields> prefilledFieldsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<JsonRichTextConverter> jsonRichTextConverterProvider,
      Provider<ExternalNavigationEvents> externalNavigationEventsProvider,
      Provider<Boolean> needDisplayReportsProvider,
      Provider<Boolean> editModeActiveProvider,
      Provider<Boolean> showStockFloorPriceProvider,
      Provider<Boolean> restrictTransitionToCodesProvider,
      Provider<Boolean> closeAfterSaveProvider,
      Provider<Integer> descriptionMaxLinesProvider,
      Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<BarcodeFeature> barcodeFeatureProvider,
      Provider<CurrentWarehouseProvider> currentWarehouseProviderProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<CatalogStatsFeature> catalogStatsFeatureProvider,
      Provider<ImageSelectorHelper> imageSelectorHelperProvider,
      Provider<InternalCatalogScopeChecker> catalogScopeCheckerProvider) {
    this.nomenclatureCardDataSourceProviderProvider = nomenclatureCardDataSourceProviderProvider;
    this.nomIdentifierProvider = nomIdentifierProvider;
    this.nomenclatureParentUUIDProvider = nomenclatureParentUUIDProvider;
    this.prefilledFieldsProvider = prefilledFieldsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.jsonRichTextConverterProvider = jsonRichTextConverterProvider;
    this.externalNavigationEventsProvider = externalNavigationEventsProvider;
    this.needDisplayReportsProvider = needDisplayReportsProvider;
    this.editModeActiveProvider = editModeActiveProvider;
    this.showStockFloorPriceProvider = showStockFloorPriceProvider;
    this.restrictTransitionToCodesProvider = restrictTransitionToCodesProvider;
    this.closeAfterSaveProvider = closeAfterSaveProvider;
    this.descriptionMaxLinesProvider = descriptionMaxLinesProvider;
    this.embeddingFragmentProviderProvider = embeddingFragmentProviderProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.currentWarehouseProviderProvider = currentWarehouseProviderProvider;
    this.barcodeFeatureProvider = barcodeFeatureProvider;
    this.reviewFeatureProvider = reviewFeatureProvider;
    this.catalogStatsFeatureProvider = catalogStatsFeatureProvider;
    this.imageSelectorHelperProvider = imageSelectorHelperProvider;
    this.catalogScopeCheckerProvider = catalogScopeCheckerProvider;
  }

  @Override
  public NomenclatureVMFactory get() {
    // Each call resolves all twenty-one providers one after another, from first argument to last,
    // and builds a new NomenclatureVMFactory. A provider that throws aborts the whole call, and no
    // factory is returned.
    return newInstance(nomenclatureCardDataSourceProviderProvider.get(), nomIdentifierProvider.get(), nomenclatureParentUUIDProvider.get(), prefilledFieldsProvider.get(), resourceProviderProvider.get(), jsonRichTextConverterProvider.get(), externalNavigationEventsProvider.get(), needDisplayReportsProvider.get(), editModeActiveProvider.get(), showStockFloorPriceProvider.get(), restrictTransitionToCodesProvider.get(), closeAfterSaveProvider.get(), descriptionMaxLinesProvider.get(), embeddingFragmentProviderProvider.get(), networkUtilsProvider.get(), barcodeFeatureProvider.get(), currentWarehouseProviderProvider.get(), reviewFeatureProvider.get(), catalogStatsFeatureProvider.get(), imageSelectorHelperProvider.get(), catalogScopeCheckerProvider.get());
  }

  // Static entry point that only forwards to the constructor, with the same argument order.
  public static NomenclatureVMFactory_Factory create(
      Provider<NomenclatureCardDataSourceProvider> nomenclatureCardDataSourceProviderProvider,
      Provider<NomenclatureIdentifier> nomIdentifierProvider,
      Provider<UUID> nomenclatureParentUUIDProvider,
      Provider<CatalogCardFeature.PrefilledFields> prefilledFieldsProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<JsonRichTextConverter> jsonRichTextConverterProvider,
      Provider<ExternalNavigationEvents> externalNavigationEventsProvider,
      Provider<Boolean> needDisplayReportsProvider,
      Provider<Boolean> editModeActiveProvider,
      Provider<Boolean> showStockFloorPriceProvider,
      Provider<Boolean> restrictTransitionToCodesProvider,
      Provider<Boolean> closeAfterSaveProvider,
      Provider<Integer> descriptionMaxLinesProvider,
      Provider<NomenclatureEmbeddingFragmentProvider> embeddingFragmentProviderProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<BarcodeFeature> barcodeFeatureProvider,
      Provider<CurrentWarehouseProvider> currentWarehouseProviderProvider,
      Provider<ReviewFeature> reviewFeatureProvider,
      Provider<CatalogStatsFeature> catalogStatsFeatureProvider,
      Provider<ImageSelectorHelper> imageSelectorHelperProvider,
      Provider<InternalCatalogScopeChecker> catalogScopeCheckerProvider) {
    return new NomenclatureVMFactory_Factory(nomenclatureCardDataSourceProviderProvider, nomIdentifierProvider, nomenclatureParentUUIDProvider, prefilledFieldsProvider, resourceProviderProvider, jsonRichTextConverterProvider, externalNavigationEventsProvider, needDisplayReportsProvider, editModeActiveProvider, showStockFloorPriceProvider, restrictTransitionToCodesProvider, closeAfterSaveProvider, descriptionMaxLinesProvider, embeddingFragmentProviderProvider, networkUtilsProvider, barcodeFeatureProvider, currentWarehouseProviderProvider, reviewFeatureProvider, catalogStatsFeatureProvider, imageSelectorHelperProvider, catalogScopeCheckerProvider);
  }

  // Builds the factory from values that are already resolved. The five boolean parameters and the
  // int parameter are what the Provider<Boolean> and Provider<Integer> results get unboxed into.
  public static NomenclatureVMFactory newInstance(
      NomenclatureCardDataSourceProvider nomenclatureCardDataSourceProvider,
      NomenclatureIdentifier nomIdentifier,
      UUID nomenclatureParentUUID,
      CatalogCardFeature.PrefilledFields prefilledFields,
      ResourceProvider resourceProvider,
      JsonRichTextConverter jsonRichTextConverter,
      ExternalNavigationEvents externalNavigationEvents,
      boolean needDisplayReports,
      boolean editModeActive,
      boolean showStockFloorPrice,
      boolean restrictTransitionToCodes,
      boolean closeAfterSave,
      int descriptionMaxLines,
      NomenclatureEmbeddingFragmentProvider embeddingFragmentProvider,
      NetworkUtils networkUtils,
      BarcodeFeature barcodeFeature,
      CurrentWarehouseProvider currentWarehouseProvider,
      ReviewFeature reviewFeature,
      CatalogStatsFeature catalogStatsFeature,
      ImageSelectorHelper imageSelectorHelper,
      InternalCatalogScopeChecker catalogScopeChecker) {
    // The argument list must match the NomenclatureVMFactory constructor exactly. All five
    // booleans share one type, so reordering them would still compile but would hand the wrong
    // flags to the view model.
    return new NomenclatureVMFactory(nomenclatureCardDataSourceProvider, nomIdentifier, nomenclatureParentUUID, prefilledFields, resourceProvider, jsonRichTextConverter, externalNavigationEvents, needDisplayReports, editModeActive, showStockFloorPrice, restrictTransitionToCodes, closeAfterSave, descriptionMaxLines, embeddingFragmentProvider, networkUtils, barcodeFeature, currentWarehouseProvider, reviewFeature, catalogStatsFeature, imageSelectorHelper, catalogScopeChecker);
  }
}
