package ru.obnera.declaration.feature.purchasedetails.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy

/**
 * Фабрика фрагмента деталей покупки.
 */
interface PurchaseDetailsFragmentProvider : Feature {

    /** Карточка покупки [paramBy]. */
    fun getPurchaseDetailsFragment(paramBy: PurchaseDetailsParamBy): Fragment
}
