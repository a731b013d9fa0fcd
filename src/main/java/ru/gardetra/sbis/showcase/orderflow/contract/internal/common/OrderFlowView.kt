package ru.gardetra.sbis.showcase.orderflow.contract.internal.common

import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType

/**
 * Экран оформления заказа.
 */
internal interface OrderFlowView {

    /** Показан шаг [type]. */
    fun showStep(type: ScreenType)

    /** Последний шаг: мастер [master], время [date], позиции [items] и итог [total]. */
    fun showPaymentSettings(master: String?, date: String?, items: String, total: String)

    /** Ошибка [message]. */
    fun showError(message: String?)
}
