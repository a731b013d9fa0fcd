package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик экрана списка каталога.
 */
interface CatalogListFragmentProvider : Feature {

    /**
     * Создать экран списка каталога с параметрами [params].
     */
    fun getCatalogListFragment(params: CatalogListParams): Fragment
}
