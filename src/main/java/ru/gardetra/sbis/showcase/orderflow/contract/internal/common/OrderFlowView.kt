package ru.gardetra.sbis.showcase.orderflow.contract.internal.common

import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType

/**
 * Экран оформления заказа.
 */
internal interface OrderFlowView {

    /** Показан шаг [type]. */
    fun showStep(type: ScreenType)

    /** Строки последнего шага [items]: мастер и время или доставка, корзина, настройки оплаты. */
    fun showSubtitleList(items: List<BaseItem<Any>>)

    /** Ошибка [message]. */
    fun showError(message: String?)

    /** Сообщение [message]. */
    fun showMessage(message: String)
}
