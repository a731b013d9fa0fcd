package ru.gardetra.sbis.catalog.domain

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Источник номенклатуры прайс-листа для списка каталога; публикует внешний модуль.
 */
interface PriceListNomenclatureDataSource : Feature
