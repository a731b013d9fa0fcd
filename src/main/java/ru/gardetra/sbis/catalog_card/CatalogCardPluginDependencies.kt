/*
 * Answers the catalog card component's dependency requests by reading provider fields from
 * CatalogCardPlugin on every call. Nothing is cached here, so a provider set after construction is
 * still seen. Each method follows one of three patterns: it returns the provider's value or null,
 * it falls back to the interface's own default through super, or, for the nomenclature data
 * source, it prefers a custom provider and otherwise adapts the required one.
 */
package ru.gardetra.sbis.catalog_card

import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.catalog_card.comment.CommentFeature
import ru.gardetra.sbis.catalog_card.contract.dependency.CatalogCardModuleDependencies
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

/**
 * Имплементация зависимостей модуля.
 * Клиентские зависимости реализуются через их провайдеры.
 *
 * @see CatalogCardModuleDependencies
 */
internal class CatalogCardPluginDependencies : CatalogCardModuleDependencies {

    /**
     * Goes through two levels, first the registered CommentFeatureProvider and then its
     * provideFeature(). The result is null when no provider was registered.
     */
    override fun cookCommentFeature(): CommentFeature? =
        CatalogCardPlugin.cookCommentFeatureProvider?.get()?.provideFeature()

    override fun mediaSelectionInterface(): MediaSelectionFeature? =
        CatalogCardPlugin.mediaSelectionFeature?.get() ?: super.mediaSelectionInterface()

    override fun nomenclatureCardDataSource(): NomenclatureCardDataSourceProvider {
        // A registered custom NomenclatureCardDataSourceProvider wins; otherwise an adapter wraps
        // the required provider.
        return CatalogCardPlugin.customCatalogDataSourceProvider?.get()
            ?: object : NomenclatureCardDataSourceProvider {
                // get() runs on each getDataSource call, not when the adapter is created, so the
                // lateinit field only has to be set by then. If it is not set,
                // UninitializedPropertyAccessException is thrown.
                override fun getDataSource(): NomenclatureCardDataSource =
                    CatalogCardPlugin.nomenclatureCardDataSourceProvider.get()
            }
    }

    override fun retailCompositionsDataSourceFeatureProvider(): CompositionsFeature.DataSource.Provider? =
        CatalogCardPlugin.retailCompositionsDataSourceFeatureProvider?.get()

    override fun retailCompositionsPresentationFeatureProvider(): CompositionsFeature.Presentation.Provider? =
        CatalogCardPlugin.retailCompositionsPresentationFeatureProvider?.get()

    override fun saleNomenclatureDataSourceProvider(): SaleNomenclatureDataSource.Provider? =
        CatalogCardPlugin.saleNomenclatureDataSourceProvider?.get()

    override fun reviewFeature(): ReviewFeature? =
        CatalogCardPlugin.reviewFeatureProvider?.get() ?: super.reviewFeature()

    /**
     * There is no default here, so the result is null when no provider was registered. The
     * barcode, embedding, alcohol and marking methods below work the same way.
     */
    override fun decoratedLinkFeature(): DecoratedLinkFeature? = CatalogCardPlugin.decoratedLinkFeatureProvider?.get()

    override fun catalogStatsFeature(): CatalogStatsFeature? =
        CatalogCardPlugin.catalogStatsFeatureProvider?.get() ?: super.catalogStatsFeature()

    override fun getBarcodeFeature(): BarcodeFeature? = CatalogCardPlugin.barcodeFeatureProvider?.get()

    /**
     * The two branches differ in more than the elvis, because the first one forbids the fallback,
     * so the inspection's suggested rewrite is suppressed.
     */
    @Suppress("IfThenToElvis")
    override fun getCurrentWarehouseProvider(): CurrentWarehouseProvider {
        return if (CatalogCardPlugin.customizationOptions.externalWarehouseProviderEnabled) {
            // With externalWarehouseProviderEnabled set, the provider must be registered. A null
            // field throws NullPointerException here instead of falling back to the default.
            CatalogCardPlugin.currentWarehouseProvider!!.get()
        } else {
            CatalogCardPlugin.currentWarehouseProvider?.get() ?: super.getCurrentWarehouseProvider()
        }
    }

    override fun viewerSliderIntentFactory(): ViewerSliderIntentFactory? =
        CatalogCardPlugin.viewerSliderIntentFactory?.get() ?: super.viewerSliderIntentFactory()

    /**
     * The return type is non-null, so the super default covers a missing provider.
     * tooltipInterface() below works the same way.
     */
    override fun externalNavigationEvents(): ExternalNavigationEvents =
        CatalogCardPlugin.externalNavigationEventsProvider?.get() ?: super.externalNavigationEvents()

    override fun tooltipInterface(): TooltipInterface =
        CatalogCardPlugin.tooltipInterfaceProvider?.get() ?: super.tooltipInterface()

    override fun getNomenclatureEmbeddingProvider(): NomenclatureEmbeddingFragmentProvider? =
        CatalogCardPlugin.nomenclatureEmbeddingFragmentProvider?.get()

    override fun alcoholFeatureChecker(): AlcoholFeatureChecker? =
        CatalogCardPlugin.alcoholCheckerFeatureProvider?.get()

    override fun markingFeatureChecker(): MarkingFeatureChecker? =
        CatalogCardPlugin.markingCheckerFeatureProvider?.get()
}
