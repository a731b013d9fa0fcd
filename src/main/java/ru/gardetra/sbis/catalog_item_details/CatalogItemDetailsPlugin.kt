/*
 * Registers the item details screen with the plugin framework: it publishes a
 * CatalogItemDetailsFragmentProvider feature, lists the features it needs and builds its Dagger
 * component on demand. The required providers are kept in lateinit fields, and singletonComponent
 * reads them on first access, so that access must come after those fields are filled.
 */
package ru.gardetra.sbis.catalog_item_details

import kotlin.Unit

import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.catalog_item_details.contract.CatalogItemDetailsFeature
import ru.gardetra.sbis.catalog_item_details.di.CatalogItemDetailsComponent
import ru.gardetra.sbis.catalog_item_details.di.DaggerCatalogItemDetailsComponent
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.AdditionalNomenclaturesFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.ModifierListFragmentProvider
import ru.gardetra.sbis.custom_catalog_data_source.CustomCatalogDataSource
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Плагин экрана детальной страницы товара.
 */
internal object CatalogItemDetailsPlugin : BasePlugin<Unit>() {

    /**
     * The exported set holds a single entry, whose lambda supplies the CatalogItemDetailsFeature
     * that backs CatalogItemDetailsFragmentProvider.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CatalogItemDetailsFragmentProvider::class.java) {
            CatalogItemDetailsFeature()
        }
    )

    /**
     * Read only inside singletonComponent, which hands its component to the Dagger factory.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    /**
     * This provider and the next three are read by CatalogItemDetailsDependencyImpl, which calls
     * get on each while it is being constructed.
     */
    internal lateinit var additionalNomenclaturesFragmentProvider: FeatureProvider<AdditionalNomenclaturesFragmentProvider>

    internal lateinit var cartContentCreatorProvider: FeatureProvider<CartContentCreatorProvider>

    internal lateinit var modifierListFragmentProvider: FeatureProvider<ModifierListFragmentProvider>

    internal lateinit var catalogFeature: FeatureProvider<CatalogFeature>

    internal lateinit var customCatalogDataSource: FeatureProvider<CustomCatalogDataSource>

    lateinit var catalogUtilsProvider: FeatureProvider<CatalogUtilsProvider>

    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    /**
     * Each require pairs a feature class with the lateinit property that is to receive its
     * provider, and reading such a field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponentProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .require(AdditionalNomenclaturesFragmentProvider::class.java, ::additionalNomenclaturesFragmentProvider)
        .require(CartContentCreatorProvider::class.java, ::cartContentCreatorProvider)
        .require(ModifierListFragmentProvider::class.java, ::modifierListFragmentProvider)
        .require(CatalogFeature::class.java, ::catalogFeature)
        .require(CustomCatalogDataSource::class.java, ::customCatalogDataSource)
        .require(CatalogUtilsProvider::class.java, ::catalogUtilsProvider)
        .require(GlobalInformerInterface::class.java, ::globalInformerInterface)
        .build()

    /**
     * Built on the first access and then cached; lazy is synchronized by default, so concurrent
     * first reads still produce one component.
     */
    internal val singletonComponent: CatalogItemDetailsComponent by lazy {
        // Creating CatalogItemDetailsDependencyImpl here resolves its delegated features at once,
        // so an unset provider fails on this first access rather than on a later call.
        DaggerCatalogItemDetailsComponent.factory().create(
            commonSingletonComponentProvider.get(),
            CatalogItemDetailsDependencyImpl()
        )
    }

    /**
     * The plugin takes no customization, so its options type is Unit.
     */
    override val customizationOptions: Unit = Unit
}
