package ru.gardetra.sbis.catalog_decl.catalog

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик идентификаторов номенклатуры, которые список каталога не показывает; публикует внешний модуль.
 */
interface ExcludedUuidsProvider : Feature
