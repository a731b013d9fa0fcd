package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка модификаторов.
 */
interface ModifierListFragmentProvider : Feature {

    /** Список модификаторов позиции с параметрами [params]. */
    fun getModifierListFragment(params: ModifierListParams): Fragment
}
