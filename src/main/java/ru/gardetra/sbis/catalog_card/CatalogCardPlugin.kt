/*
 * Registers the catalog card module as a plugin. It declares the features it must receive and
 * those it may receive, keeps each received provider in its own field, and publishes three
 * features built from one lazily created singleton component. The dependency lambdas write these
 * fields, and CatalogCardPluginDependencies, which is handed to the component when it is created,
 * reads them back whenever the component asks for a dependency. The fields are therefore state
 * shared by the two classes. The two lateinit fields must be assigned before anything reads them,
 * or Kotlin throws UninitializedPropertyAccessException.
 */
package ru.gardetra.sbis.catalog_card

import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.barcode_decl.barcodescanner.BarcodeFeature
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.AlcoholFeatureChecker
import ru.gardetra.sbis.cashboxes_lite_decl.feature.checker.MarkingFeatureChecker
import ru.gardetra.sbis.catalog_card.comment.CommentFeatureProvider
import ru.gardetra.sbis.catalog_card.contract.feature.CatalogCardFeature
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSource
import ru.gardetra.sbis.catalog_card.nom.NomenclatureCardDataSourceProvider
import ru.gardetra.sbis.catalog_card.nom.SaleNomenclatureDataSource
import ru.gardetra.sbis.catalog_card.nom.image_selection.MediaSelectionFeature
import ru.gardetra.sbis.catalog_card.nom.viewer.CatalogCardImageViewerFacade
import ru.gardetra.sbis.catalog_common.CatalogStatsFeature
import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_common.view.TooltipInterface
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.review.decl.ReviewFeature
import ru.gardetra.sbis.toolbox_decl.linkopener.service.DecoratedLinkFeature
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viewer.decl.viewer.ViewerFacade

/**
 * Плагин модуля "Карточка товара нашего каталога".
 *
 * @see FeatureWrapper
 */
object CatalogCardPlugin : BasePlugin<CatalogCardPlugin.CustomizationOptions>() {

    /**
     * Предоставляет одиночный [CatalogCardSingletonComponent].
     *
     * @see FeatureWrapper
     */
    internal val catalogCardSingletonComponent: CatalogCardSingletonComponent by lazy {
        // The component is built at most once, on first access to this property, and Kotlin's lazy
        // is synchronized by default. init receives the dependency implementation, so the
        // component's dependency calls go through CatalogCardPluginDependencies and from there to
        // the provider fields below.
        CatalogCardSingletonComponent.init(
            CatalogCardPluginDependencies()
        )
        // init and getInstance must stay in this order, and the value returned here becomes the
        // cached value of the lazy property.
        CatalogCardSingletonComponent.getInstance()
    }

    /**
     * Возвращает публичные фичи плагина.
     *
     * @see FeatureWrapper
     */
    override val api: Set<@JvmWildcard FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CatalogCardSingletonComponent::class.java) { catalogCardSingletonComponent },
        FeatureWrapper(CatalogCardFeature::class.java) { catalogCardFeature },
        FeatureWrapper(ViewerFacade::class.java) { catalogCardImageViewerFacade }
    )

    /**
     * Возвращает зависимости плагина.
     *
     * @see Dependency
     */
    override val dependency: Dependency by lazy {
        // Two entries are required and fill lateinit fields. Every other entry is optional and
        // fills a nullable field that otherwise stays null. Most entries pass a lambda that
        // assigns the provider, while the comment, alcohol and marking entries pass setter
        // objects, which are functions of the same shape taking a nullable provider.
        // NomenclatureCardDataSource is required even when NomenclatureCardDataSourceProvider is
        // also supplied, and CatalogCardPluginDependencies then prefers the latter. When
        // externalWarehouseProviderEnabled is set, the optional CurrentWarehouseProvider must be
        // supplied, because the dependencies class dereferences it with !!.
        Dependency.Builder()
            .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
            .require(NomenclatureCardDataSource::class.java) { nomenclatureCardDataSourceProvider = it }
            .optional(CatalogStatsFeature::class.java) { catalogStatsFeatureProvider = it }
            .optional(DecoratedLinkFeature::class.java) { decoratedLinkFeatureProvider = it }
            .optional(ReviewFeature::class.java) { reviewFeatureProvider = it }
            .optional(BarcodeFeature::class.java) { barcodeFeatureProvider = it }
            .optional(ViewerSliderIntentFactory::class.java) { viewerSliderIntentFactory = it }
            .optional(ExternalNavigationEvents::class.java) { externalNavigationEventsProvider = it }
            .optional(TooltipInterface::class.java) { tooltipInterfaceProvider = it }
            .optional(CurrentWarehouseProvider::class.java) { currentWarehouseProvider = it }
            .optional(NomenclatureEmbeddingFragmentProvider::class.java) { nomenclatureEmbeddingFragmentProvider = it }
            .optional(NomenclatureCardDataSourceProvider::class.java) { customCatalogDataSourceProvider = it }
            .optional(CompositionsFeature.DataSource.Provider::class.java) {
                // Read by retailCompositionsDataSourceFeatureProvider(), which returns null while
                // this field stays unset.
                retailCompositionsDataSourceFeatureProvider = it
            }
            .optional(CompositionsFeature.Presentation.Provider::class.java) {
                // Read by retailCompositionsPresentationFeatureProvider(), which returns null
                // while this field stays unset.
                retailCompositionsPresentationFeatureProvider = it
            }
            .optional(SaleNomenclatureDataSource.Provider::class.java) { saleNomenclatureDataSourceProvider = it }
            .optional(CommentFeatureProvider::class.java, CookCommentFeatureProviderSetter)
            .optional(MediaSelectionFeature::class.java) { mediaSelectionFeature = it }
            .optional(AlcoholFeatureChecker::class.java, AlcoholCheckerFeatureProviderSetter)
            .optional(MarkingFeatureChecker::class.java, MarkingCheckerFeatureProviderSetter)
            .build()
    }

    /** Предоставляет опции кастомизации работы модуля. */
    override val customizationOptions = CustomizationOptions()

    /**
     * Опции, позволяющие кастомизировать работу модуля.
     */
    class CustomizationOptions {
        /**
         * Переключатель использования альтернативных единиц измерения для отображения весового товара.
         */
        var needShowAltUnitOfMeasureAsOutputWeight = false

        /**
         * Переключатель отображения выхода под полем Калорийность.
         * */
        var needShowOutputWeightBelowCalorific = true

        /**
         * Переключатель использования кастомной фичи [CurrentWarehouseProvider].
         */
        var externalWarehouseProviderEnabled: Boolean = false
    }

    /** @SelfDocumented **/
    internal lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /** @SelfDocumented */
    internal lateinit var nomenclatureCardDataSourceProvider: FeatureProvider<NomenclatureCardDataSource>

    /** @SelfDocumented */
    internal var catalogStatsFeatureProvider: FeatureProvider<CatalogStatsFeature>? = null

    /** @SelfDocumented */
    internal var decoratedLinkFeatureProvider: FeatureProvider<DecoratedLinkFeature>? = null

    /** @SelfDocumented */
    internal var reviewFeatureProvider: FeatureProvider<ReviewFeature>? = null

    /** @SelfDocumented */
    internal var barcodeFeatureProvider: FeatureProvider<BarcodeFeature>? = null

    /** @SelfDocumented */
    internal var viewerSliderIntentFactory: FeatureProvider<ViewerSliderIntentFactory>? = null

    /** @SelfDocumented */
    internal var externalNavigationEventsProvider: FeatureProvider<ExternalNavigationEvents>? = null

    /** @SelfDocumented */
    internal var tooltipInterfaceProvider: FeatureProvider<TooltipInterface>? = null

    /** @SelfDocumented */
    internal var currentWarehouseProvider: FeatureProvider<CurrentWarehouseProvider>? = null

    /** @SelfDocumented */
    internal var nomenclatureEmbeddingFragmentProvider: FeatureProvider<NomenclatureEmbeddingFragmentProvider>? = null

    /** @SelfDocumented */
    internal var alcoholCheckerFeatureProvider: FeatureProvider<AlcoholFeatureChecker>? = null

    /** @SelfDocumented */
    internal var markingCheckerFeatureProvider: FeatureProvider<MarkingFeatureChecker>? = null

    /** @SelfDocumented */
    internal var cookCommentFeatureProvider: FeatureProvider<CommentFeatureProvider>? = null

    /**
     * Despite its name, this field holds a provider, not the feature. mediaSelectionInterface()
     * calls get() on it and falls back to the interface's default when it is null.
     */
    internal var mediaSelectionFeature: FeatureProvider<MediaSelectionFeature>? = null

    /** @SelfDocumented */
    internal var customCatalogDataSourceProvider: FeatureProvider<NomenclatureCardDataSourceProvider>? = null

    /** @SelfDocumented */
    internal var retailCompositionsDataSourceFeatureProvider: FeatureProvider<CompositionsFeature.DataSource.Provider>? = null

    /** @SelfDocumented */
    internal var retailCompositionsPresentationFeatureProvider: FeatureProvider<CompositionsFeature.Presentation.Provider>? = null

    /** @SelfDocumented */
    internal var saleNomenclatureDataSourceProvider: FeatureProvider<SaleNomenclatureDataSource.Provider>? = null

    /**
     * Resolved once from the singleton component on first access, which happens through the
     * CatalogCardFeature wrapper in api. Accessing it also forces creation of
     * catalogCardSingletonComponent.
     */
    private val catalogCardFeature: CatalogCardFeature by lazy {
        catalogCardSingletonComponent.catalogCardFeature()
    }

    /**
     * Follows the same lazy pattern as catalogCardFeature but is obtained through the component's
     * commonCatalogCardComponent. It backs the ViewerFacade entry in api.
     */
    private val catalogCardImageViewerFacade: CatalogCardImageViewerFacade by lazy {
        catalogCardSingletonComponent.commonCatalogCardComponent.catalogCardImageViewerFacade()
    }
}
