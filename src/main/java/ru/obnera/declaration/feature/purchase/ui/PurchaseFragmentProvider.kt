package ru.obnera.declaration.feature.purchase.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента покупок.
 */
interface PurchaseFragmentProvider : Feature {

    /** Список покупок пользователя. */
    fun getPurchaseFragment(): Fragment
}
