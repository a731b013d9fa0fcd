package ru.gardetra.sbis.custom_catalog_data_source

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник данных детальной страницы позиции каталога, подменяемый приложением.
 */
interface CustomCatalogDataSource : Feature
