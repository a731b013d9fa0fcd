/*
 * Declares which other components the catalog card plugin needs and which it can use if they are
 * present, and stores each one in a CatalogCardPlugin property through the lambda given with its
 * type. Two types are always required. The warehouse provider is required or optional depending on
 * a customization option, so CatalogCardPlugin.customizationOptions must be set before invoke
 * runs. All other types are optional. Because the properties are filled from the builder's
 * lambdas, code that reads them should expect optional ones to stay unset when no implementation
 * exists.
 */
package ru.gardetra.sbis.catalog_card

import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.catalog_card.comment.CommentFeatureProvider
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

/**
 * The object is a () -> Dependency, so it can be passed wherever a dependency factory function is
 * expected, and each call builds a new description.
 */
internal object CatalogCardPluginDependency : () -> Dependency {
    override fun invoke(): Dependency {
        // Each require or optional call pairs a class with a lambda that assigns the object passed
        // to it into the matching CatalogCardPlugin property.
        val builder = Dependency.Builder()
            .require(CommonSingletonComponent::class.java) { CatalogCardPlugin.commonSingletonComponentProvider = it }
            .require(NomenclatureCardDataSource::class.java) { CatalogCardPlugin.nomenclatureCardDataSourceProvider = it }

        // Внешний поставщик склада обязателен только при включённой опции кастомизации
        if (CatalogCardPlugin.customizationOptions.externalWarehouseProviderEnabled) {
            // With the option on, the warehouse provider becomes a hard requirement alongside the
            // two above.
            builder.require(CurrentWarehouseProvider::class.java) { CatalogCardPlugin.currentWarehouseProvider = it }
        } else {
            // Both branches write the same property, so readers of currentWarehouseProvider need
            // no knowledge of which branch ran.
            builder.optional(CurrentWarehouseProvider::class.java) { CatalogCardPlugin.currentWarehouseProvider = it }
        }

        // The remaining registrations continue on the same builder, and build() closes the chain,
        // so any registration added after it would not be part of the result.
        return builder.optional(NomenclatureCardDataSourceProvider::class.java) { CatalogCardPlugin.customCatalogDataSourceProvider = it }
            .optional(ViewerSliderIntentFactory::class.java) { CatalogCardPlugin.viewerSliderIntentFactory = it }
            .optional(NomenclatureEmbeddingFragmentProvider::class.java) { CatalogCardPlugin.nomenclatureEmbeddingFragmentProvider = it }
            .optional(SaleNomenclatureDataSource.Provider::class.java) { CatalogCardPlugin.saleNomenclatureDataSourceProvider = it }
            .optional(CompositionsFeature.Presentation.Provider::class.java) { CatalogCardPlugin.retailCompositionsPresentationFeatureProvider = it }
            .optional(CompositionsFeature.DataSource.Provider::class.java) { CatalogCardPlugin.retailCompositionsDataSourceFeatureProvider = it }
            .optional(TooltipInterface::class.java) { CatalogCardPlugin.tooltipInterfaceProvider = it }
            .optional(BarcodeFeature::class.java) { CatalogCardPlugin.barcodeFeatureProvider = it }
            .optional(ExternalNavigationEvents::class.java) { CatalogCardPlugin.externalNavigationEventsProvider = it }
            .optional(ReviewFeature::class.java) { CatalogCardPlugin.reviewFeatureProvider = it }
            .optional(CatalogStatsFeature::class.java) { CatalogCardPlugin.catalogStatsFeatureProvider = it }
            .optional(MediaSelectionFeature::class.java) { CatalogCardPlugin.mediaSelectionFeature = it }
            .optional(CommentFeatureProvider::class.java) { CatalogCardPlugin.cookCommentFeatureProvider = it }
            .optional(DecoratedLinkFeature::class.java) { CatalogCardPlugin.decoratedLinkFeatureProvider = it }
            .optional(AlcoholFeatureChecker::class.java) { CatalogCardPlugin.alcoholCheckerFeatureProvider = it }
            .optional(MarkingFeatureChecker::class.java) { CatalogCardPlugin.markingCheckerFeatureProvider = it }
            .build()
    }
}
