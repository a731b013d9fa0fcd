/*
 * Registers the cart screen with the plugin system: other modules obtain a
 * CartContentCreatorProvider from it and get a parcelable creator for the cart screen. The plugin
 * also declares what the screen needs: three required providers and one optional provider. The
 * plugin system writes these into this object's fields through property references, and
 * CartFragment reads those fields directly. The lateinit fields must be filled before the cart
 * screen starts; reading one earlier throws UninitializedPropertyAccessException.
 */
package ru.gardetra.sbis.cart

import ru.gardetra.sbis.cart.presentation.CartContentCreator
import ru.gardetra.sbis.cart_domain.CartCommandProvider
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Плагин экрана корзины.
 */
object CartPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CartContentCreatorProvider::class.java) {
            // The provider holds no state. Each call wraps the given params in a new
            // CartContentCreator, which builds the fragment later.
            object : CartContentCreatorProvider {
                override fun getCartContentCreator(params: CartParams): ContentCreatorParcelable =
                    CartContentCreator(params)
            }
        }
    )

    /** Команды корзины, общие с остальными модулями. */
    internal lateinit var cartCommandProvider: FeatureProvider<CartCommandProvider>

    /** Операции с корзиной, зависящие от приложения. */
    internal lateinit var cartUtilsProvider: FeatureProvider<CartUtilsProvider>

    /** Контейнер главной активности, в котором открывается страница позиции. */
    internal lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    /** Страница позиции корзины, если её модуль есть в приложении. */
    internal var catalogItemDetailsFragmentProvider: FeatureProvider<CatalogItemDetailsFragmentProvider>? = null

    /**
     * The required providers are bound to the lateinit fields below. The optional one is assigned
     * through the lambda. If it is never supplied, the field keeps its null default and opening an
     * item page does nothing.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CartCommandProvider::class.java, ::cartCommandProvider)
        .require(CartUtilsProvider::class.java, ::cartUtilsProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .optional(CatalogItemDetailsFragmentProvider::class.java) { catalogItemDetailsFragmentProvider = it }
        .build()

    /**
     * The plugin takes no customization, matching the BasePlugin<Unit> type argument.
     */
    override val customizationOptions = Unit
}
