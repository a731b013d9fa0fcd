package ru.gardetra.showcase.appcommon.ui.orderflow

import androidx.fragment.app.Fragment
import ru.obnera.models.viewmodel.OrderFlowHostViewModel

/**
 * Экран оформления заказа, в котором открыты экраны шагов.
 */
interface OrderFlowHostScreen {

    /** Общее состояние оформления заказа. */
    val hostViewModel: OrderFlowHostViewModel

    /** Шаг готов: показать следующий. */
    fun requestShowNextScreen()

    /** Вернуться к выбору позиций (услуг). */
    fun requestShowCatalogScreen()
}

/**
 * Экран оформления заказа, в котором открыт этот экран (или под которым он открыт в активности, как редактор
 * адреса), или null вне оформления.
 */
fun Fragment.getOrderFlowFragment(): OrderFlowHostScreen? =
    generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<OrderFlowHostScreen>().firstOrNull()
        ?: activity?.supportFragmentManager?.fragments?.filterIsInstance<OrderFlowHostScreen>()?.lastOrNull()
