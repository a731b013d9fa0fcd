package ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery

import ru.obnera.models.model.OrderData
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType

/**
 * Доставка в оформлении заказа: способы получения, адреса, заказ-заготовка и цена доставки.
 */
interface DeliveryOrderFlowDelegate {

    /** После входа: загрузить адреса (если есть курьерская доставка), затем [nextAction]. */
    fun authorizeSuccess(nextAction: () -> Unit)

    /** Нажата корзина: вернуться к каталогу. */
    fun onCartButtonClick()

    /** Нажат адрес доставки: список адресов или редактор. */
    fun onDeliveryAddressSubtitleClick()

    /** Загрузить способы получения и, для вошедшего [authorized], адреса; затем [nextAction]. */
    fun preloadDeliveryData(authorized: Boolean, isCartAlreadyHaveItems: Boolean, nextAction: () -> Unit)

    /** К настройкам оплаты: проверить адрес и цену доставки, создать или обновить заказ. */
    fun toNextScreen(backToHost: () -> Unit)

    /** К предыдущему шагу [previousType]. */
    fun toPreviousScreen(previousType: ScreenType)

    /** Данные заказа с доставкой по выбранному. */
    fun updateDeliveryOrderData(): OrderData.Delivery
}
