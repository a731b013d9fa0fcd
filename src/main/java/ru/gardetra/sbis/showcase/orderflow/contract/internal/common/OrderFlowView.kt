package ru.gardetra.sbis.showcase.orderflow.contract.internal.common

import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType

/**
 * Экран оформления заказа.
 */
internal interface OrderFlowView {

    /** Показан шаг [type]. */
    fun showStep(type: ScreenType)

    /** Последний шаг: мастер [master], время [date], позиции [items] и итог [total]. */
    fun showPaymentSettings(master: String?, date: String?, items: String, total: String)

    /** Строки настроек оплаты [items]: способ оплаты, комментарий, соглашение, сумма. */
    fun showPaymentItems(items: List<BaseItem<Any>>)

    /** Ошибка [message]. */
    fun showError(message: String?)

    /** Сообщение [message]. */
    fun showMessage(message: String)
}
