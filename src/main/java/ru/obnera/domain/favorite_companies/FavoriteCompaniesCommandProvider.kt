/*
 * Feature handle that hands out the favorites command wrapper for companies and queues.
 */
package ru.obnera.domain.favorite_companies

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.favorite_companies.command.FavoritesCommandWrapper

/**
 * Провайдер команд избранных компаний.
 */
interface FavoriteCompaniesCommandProvider : Feature {
    val wrapper: FavoritesCommandWrapper
}
