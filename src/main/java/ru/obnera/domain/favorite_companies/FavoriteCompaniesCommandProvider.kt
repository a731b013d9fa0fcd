package ru.obnera.domain.favorite_companies

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд избранных компаний.
 */
interface FavoriteCompaniesCommandProvider : Feature
