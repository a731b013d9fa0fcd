package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Поставщик экрана детальной страницы позиции каталога.
 */
interface CatalogItemDetailsFragmentProvider : Feature {

    /** Экран детальной страницы позиции, открытой по [details]. */
    fun getCatalogItemDetailsFragment(details: CatalogDetailsBy): Fragment
}
