/*
 * A ViewModelProvider.Factory receives every dependency of SaleNomenclatureViewModel by injection
 * and passes them to its constructor. Nullable parameters are optional features, and null is
 * passed on to the ViewModel when a feature is absent. The SaleNomenclatureDiModule hands it to a
 * fragment-owned ViewModelProvider, so it runs only when no ViewModel is stored yet.
 */
package ru.gardetra.sbis.catalog_card.sale.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.catalog_card.comment.CommentFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewModel
import ru.gardetra.sbis.catalog_common.domain.InternalCatalogScopeChecker
import ru.gardetra.sbis.catalog_decl.catalog.sale.SellingNomenclatureInitParams
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.commonstorekeeper.presentation.di.PerFeaturLayerScope
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.richtext.converter.json.JsonRichTextConverter

/**
 * The class is scoped with PerFeaturLayerScope, the scope the subcomponent also declares, so one
 * component shares one factory instance.
 */
@PerFeaturLayerScope
class SaleNomenclatureVMFactory @Inject constructor(
    private val nomenclatureCardDataSource: NomenclatureCardDataSource,
    private val resourceProvider: ResourceProvider,
    private val jsonRichTextConverter: JsonRichTextConverter,
    private val sellingNomenclatureParams: SellingNomenclatureInitParams,
    private val saleNomenclatureDataSource: SaleNomenclatureDataSource,
    private val retailCompositionsDataSourceFeature: CompositionsFeature.DataSource?,
    private val barcodeFeature: BarcodeFeature?,
    private val currentWarehouseProvider: CurrentWarehouseProvider,
    private val reviewFeature: ReviewFeature?,
    private val cookCommentFeature: CommentFeature?,
    private val alcoholFeatureChecker: AlcoholFeatureChecker?,
    private val markingFeatureChecker: MarkingFeatureChecker?,
    private val catalogScopeChecker: InternalCatalogScopeChecker
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked and the cast to T is unchecked; the factory always builds
     * SaleNomenclatureViewModel, the class provideViewModel requests.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are positional and differ from the field order here: barcodeFeature comes
        // after reviewFeature. Any reordering must follow the ViewModel's constructor.
        return SaleNomenclatureViewModel(
            nomenclatureCardDataSource,
            resourceProvider,
            jsonRichTextConverter,
            sellingNomenclatureParams,
            saleNomenclatureDataSource,
            retailCompositionsDataSourceFeature,
            currentWarehouseProvider,
            reviewFeature,
            barcodeFeature,
            cookCommentFeature,
            alcoholFeatureChecker,
            markingFeatureChecker,
            catalogScopeChecker
        ) as T
    }

}
