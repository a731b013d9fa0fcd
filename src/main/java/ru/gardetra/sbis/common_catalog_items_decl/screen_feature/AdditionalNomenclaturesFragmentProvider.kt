package ru.gardetra.sbis.common_catalog_items_decl.screen_feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента дополнительных номенклатур.
 */
interface AdditionalNomenclaturesFragmentProvider : Feature {

    /** Блок с заголовком [title] и позициями [names]. */
    fun getAdditionalNomenclaturesFragment(title: String, names: ArrayList<String>): Fragment
}
