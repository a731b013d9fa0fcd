/*
 * Registers six application-level features with the plugin system and requires one feature,
 * CartCommandProvider. Each FeatureWrapper in api returns an object held by this plugin. The
 * catalog, cart and custom catalog objects are lazy and are built on the first request. The custom
 * catalog source calls cartCommandProvider.get() when it is built, so it must not be requested
 * before the lateinit provider is filled through the dependency declaration. The activity provider
 * and informers read application on each call rather than when they are constructed.
 */
package ru.evlaria.clients.brand.sampleshop

import android.content.Intent
import android.widget.Toast
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.custom_catalog_data_source.CustomCatalogDataSource
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface
import ru.gardetra.sbis.viper.informer.InformerData
import ru.obnera.application.application.utils.CartUtilsProviderImpl
import ru.obnera.application.application.utils.CatalogMarketRepository
import ru.obnera.application.application.utils.CatalogUtilsProviderImpl
import ru.obnera.application.application.utils.CustomCatalogDataSourceImpl
import ru.obnera.design.R as DesignR

/**
 * Системный плагин приложения: публикует то, что знает только приложение, — его главную активность,
 * контейнер главного экрана, в который модули открывают свои экраны, информеры поверх приложения и
 * работу каталога и корзины с моделями приложения.
 */
object SampleShopPlugin : BasePlugin<Unit>() {

    /**
     * This set is initialized before the fields its lambdas return. The lambdas read those fields
     * only when a feature is requested, so they must not run while the object is still
     * initializing, or the non-lazy fields are still null.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ContainerFrameIdProvider::class.java) { containerFrameIdProvider },
        FeatureWrapper(GlobalInformerInterface::class.java) { globalInformer },
        FeatureWrapper(MainActivityProvider::class.java) { mainActivityProvider },
        FeatureWrapper(CatalogUtilsProvider::class.java) { catalogUtilsProvider },
        FeatureWrapper(CartUtilsProvider::class.java) { cartUtilsProvider },
        FeatureWrapper(CustomCatalogDataSource::class.java) { customCatalogDataSource }
    )

    /**
     * Set through the dependency builder below. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>

    override val dependency: Dependency = Dependency.Builder()
        .require(CartCommandProvider::class.java, ::cartCommandProvider)
        .build()

    override val customizationOptions = Unit

    /** Один на приложение: помнит параметры корзины последнего открытого меню. */
    private val catalogUtilsProvider by lazy { CatalogUtilsProviderImpl() }

    private val cartUtilsProvider by lazy { CartUtilsProviderImpl() }

    /** Детальная страница позиции читает позиции продаж и услуги покупок из маркета. */
    private val customCatalogDataSource by lazy {
        // This is the same catalogUtilsProvider instance that the CatalogUtilsProvider feature
        // returns, so both share its state. Building it requires cartCommandProvider to be set.
        CustomCatalogDataSourceImpl(CatalogMarketRepository(), cartCommandProvider.get().wrapper, catalogUtilsProvider)
    }

    /** Экраны модулей открываются в контейнере поверх вкладок главного экрана бренда. */
    private val containerFrameIdProvider = object : ContainerFrameIdProvider {
        override val containerFrameId: Int = R.id.overlay_container
    }

    private val mainActivityProvider = object : MainActivityProvider {
        // Built on each read, so every caller gets a fresh Intent for MainActivity.
        override val mainActivityIntent: Intent
            get() = Intent(application, MainActivity::class.java)
    }

    /** Информеры показываются поверх любого экрана приложения. */
    private val globalInformer = object : GlobalInformerInterface {
        // Every informer ends up as a long Toast on the application context, so it needs no
        // activity.
        override fun showGlobalInformer(data: InformerData) = show(data.message)

        // The error informers use fixed design-module strings; only the global informer takes its
        // text from the data.
        override fun showNetworkErrorInformer() =
            show(application.getString(DesignR.string.obnera_design_network_error_stub_no_network_text))

        override fun showServiceUnavailableErrorInformer() =
            show(application.getString(DesignR.string.obnera_design_service_unavailable_error))

        private fun show(message: String) = Toast.makeText(application, message, Toast.LENGTH_LONG).show()
    }
}
