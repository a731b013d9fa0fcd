package ru.gardetra.sbis.showcase.orderflow

/**
 * Настройки модуля оформления заказа.
 */
class OrderFlowConfig {
    /** Показывать ли город. */
    var showCity: Boolean = false
}
