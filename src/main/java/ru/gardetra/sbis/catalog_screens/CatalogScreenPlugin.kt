/*
 * Singleton plugin that publishes the catalog screens component and the shared
 * ExternalNavigationEvents bus, and requires CommonSingletonComponent. The plugin system fills
 * commonSingletonComponentProvider through the require callback. The component is built lazily
 * from that provider's context, so it must not be touched before the dependencies are delivered.
 */
package ru.gardetra.sbis.catalog_screens

import ru.gardetra.sbis.catalog_common.ExternalNavigationEvents
import ru.gardetra.sbis.catalog_screens.di.CatalogScreenSingletonComponentImpl
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин экранов каталога.
 */
object CatalogScreenPlugin : BasePlugin<Unit>() {

    /**
     * This is lateinit: reading it before the require callback has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    /** Создаётся при первом запросе, после того как система плагинов отдала зависимости. */
    internal val catalogScreenSingletonComponent: CatalogScreenSingletonComponent by lazy {
        CatalogScreenSingletonComponentImpl(commonSingletonComponentProvider.get().context)
    }

    /** Шина событий, которыми экраны каталога отдают результаты карточке и каталогу. */
    internal val externalNavigationEvents = ExternalNavigationEvents()

    /**
     * Both lambdas hand out the same instances on every request, so all consumers share one
     * component and one bus.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CatalogScreenSingletonComponent::class.java) { catalogScreenSingletonComponent },
        FeatureWrapper(ExternalNavigationEvents::class.java) { externalNavigationEvents }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .build()

    override val customizationOptions = Unit
}
