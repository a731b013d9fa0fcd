package ru.gardetra.brands.declaration.purchase_list

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка покупок бренда.
 */
interface PurchaseListFragmentProvider : Feature {

    /** Список покупок [params]. */
    fun getPurchaseListFragment(params: PurchaseListParams): Fragment
}
