package ru.obnera.declaration.feature.orderflow.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.models.model.OrderFlowParams

/**
 * Фабрика хост-фрагмента оформления заказа.
 */
interface OrderFlowHostFragmentProvider : Feature {

    /** Оформление заказа [params]; null, пока экран оформления заказа не подключён. */
    fun getOrderFlowHostFragment(params: OrderFlowParams): Fragment? = null
}
