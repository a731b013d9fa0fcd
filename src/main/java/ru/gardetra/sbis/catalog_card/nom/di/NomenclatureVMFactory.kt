package ru.gardetra.sbis.catalog_card.nom.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.catalog_card.NomenclatureEmbeddingFragmentProvider
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.contract.NomenclatureIdentifier
import ru.gardetra.sbis.catalog_card.nom.image_selection.ImageSelectorHelper
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewModel
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter

/**
 * Фабрика вью модели карточки номенклатуры; источник данных берётся у поставщика при создании.
 */
internal class NomenclatureVMFactory @Inject constructor(
    private val nomenclatureCardDataSourceProvider: NomenclatureCardDataSourceProvider,
    private val nomIdentifier: NomenclatureIdentifier?,
    private val nomenclatureParentUUID: UUID?,
    private val prefilledFields: CatalogCardFeature.PrefilledFields?,
    private val resourceProvider: ResourceProvider,
    private val jsonRichTextConverter: JsonRichTextConverter,
    private val externalNavigationEvents: ExternalNavigationEvents,
    @Named(NomenclatureComponent.NEED_DISPLAY_REPORTS) private val needDisplayReports: Boolean,
    @Named(NomenclatureComponent.EDIT_MODE_ACTIVE) private val editModeActive: Boolean,
    @Named(NomenclatureComponent.SHOW_STOCK_FLOOR_PRICE) private val showStockFloorPrice: Boolean,
    @Named(NomenclatureComponent.RESTRICT_TRANSITION_TO_CODES) private val restrictTransitionToCodes: Boolean,
    @Named(NomenclatureComponent.CLOSE_AFTER_SAVE) private val closeAfterSave: Boolean,
    @Named(NomenclatureComponent.DESCRIPTION_MAX_LINES) private val descriptionMaxLines: Int,
    private val embeddingFragmentProvider: NomenclatureEmbeddingFragmentProvider?,
    private val networkUtils: NetworkUtils,
    private val barcodeFeature: BarcodeFeature?,
    private val currentWarehouseProvider: CurrentWarehouseProvider,
    private val reviewFeature: ReviewFeature?,
    private val catalogStatsFeature: CatalogStatsFeature?,
    private val imageSelectorHelper: ImageSelectorHelper,
    private val catalogScopeChecker: InternalCatalogScopeChecker
) : ViewModelProvider.Factory {

    /** Всегда создаёт [NomenclatureViewModel]. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NomenclatureViewModel(
        nomenclatureCardDataSourceProvider.getDataSource(),
        nomIdentifier,
        nomenclatureParentUUID,
        prefilledFields,
        resourceProvider,
        jsonRichTextConverter,
        needDisplayReports,
        editModeActive,
        showStockFloorPrice,
        restrictTransitionToCodes,
        closeAfterSave,
        descriptionMaxLines,
        externalNavigationEvents,
        embeddingFragmentProvider,
        networkUtils,
        currentWarehouseProvider,
        reviewFeature,
        barcodeFeature,
        catalogStatsFeature,
        imageSelectorHelper,
        catalogScopeChecker
    ) as T
}
