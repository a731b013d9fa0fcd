/*
 * Publishes a single CartCommandProvider for the whole app, so every module gets the same wrapper
 * and the same next-screen subject. The wrapper is created on first access. It receives a lambda
 * that reads the lateinit CartUtilsProvider on every command rather than at construction. The
 * dependency therefore only has to be set before the first command runs.
 */
package ru.gardetra.sbis.cart_domain

import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapperImpl
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин команд корзины.
 */
object CartPlugin : BasePlugin<Unit>() {

    /**
     * The lambda returns the same provider object every time, not a new one.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CartCommandProvider::class.java) { cartCommandProvider }
    )

    /**
     * The plugin system fills cartUtilsProvider through this property reference.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CartUtilsProvider::class.java, ::cartUtilsProvider)
        .build()

    override val customizationOptions = Unit

    /** Корзины ядра по параметрам корзины приложения. */
    private lateinit var cartUtilsProvider: FeatureProvider<CartUtilsProvider>

    /** Одни команды корзины на всё приложение: все модули видят одни и те же корзины. */
    private val cartCommandProvider = object : CartCommandProvider {
        // by lazy is synchronized by default, so concurrent first accesses still produce exactly
        // one wrapper.
        override val wrapper: CartCommandWrapper by lazy { CartCommandWrapperImpl { cartUtilsProvider.get() } }
    }
}
