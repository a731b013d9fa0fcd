package ru.gardetra.sbis.showcase.orderflow.presentation.presenter.delivery

/**
 * Переходы доставки в оформлении заказа.
 */
interface DeliveryOrderFlowRouter {

    /** Редактор адреса доставки. */
    fun toAddressEditor()

    /** Список адресов доставки. */
    fun toAddressList()
}
