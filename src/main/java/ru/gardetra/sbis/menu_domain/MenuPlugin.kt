/*
 * Registers the menu plugin. It publishes a MenuCommandProvider and requires a
 * CatalogUtilsProvider supplied by the application. Each read of the provider's wrapper builds a
 * new MenuCommandWrapperImpl over catalogUtilsProvider.get(), so the lateinit field must be
 * assigned before the first read.
 */
package ru.gardetra.sbis.menu_domain

import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин меню.
 */
object MenuPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(MenuCommandProvider::class.java) { menuCommandProvider }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CatalogUtilsProvider::class.java, ::catalogUtilsProvider)
        .build()

    override val customizationOptions = Unit

    /** Утилиты каталога, которые задаёт приложение. */
    internal lateinit var catalogUtilsProvider: FeatureProvider<CatalogUtilsProvider>

    /**
     * The getter creates a new wrapper on every read, and each wrapper keeps its own list and
     * cart. A caller must therefore keep one reference: cart params set through one read are not
     * seen by another.
     */
    private val menuCommandProvider = object : MenuCommandProvider {
        override val wrapper: MenuCommandWrapper
            get() = MenuCommandWrapperImpl(catalogUtilsProvider.get())
    }
}
