package ru.gardetra.sbis.catalog_common

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича отправки событий аналитики каталога.
 */
interface CatalogStatsFeature : Feature
