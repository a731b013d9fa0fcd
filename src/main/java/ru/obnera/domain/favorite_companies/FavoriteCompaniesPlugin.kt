/*
 * Exports FavoriteCompaniesCommandProvider. Its wrapper is a single FavoritesCommandWrapperImpl
 * held by this plugin object.
 */
package ru.obnera.domain.favorite_companies

import ru.obnera.domain.favorite_companies.command.FavoritesCommandWrapper
import ru.obnera.domain.favorite_companies.command.FavoritesCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин избранных компаний.
 */
object FavoriteCompaniesPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(FavoriteCompaniesCommandProvider::class.java) { favoriteCompaniesCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val favoriteCompaniesCommandProvider = object : FavoriteCompaniesCommandProvider {
        // The implementation keeps no state and reaches FavoritesManager only when a returned
        // Completable is subscribed.
        override val wrapper: FavoritesCommandWrapper = FavoritesCommandWrapperImpl()
    }
}
