package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams

/**
 * Экран каталога, который принимает новые параметры без пересоздания.
 */
interface CatalogLisParamsUpdater {

    /** Обновить параметры каталога. */
    fun updateParams(params: CatalogListParams)
}
