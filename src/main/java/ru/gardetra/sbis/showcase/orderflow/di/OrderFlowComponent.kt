package ru.gardetra.sbis.showcase.orderflow.di

/**
 * Корневой компонент фичи оформления заказа.
 */
internal interface OrderFlowComponent {

    companion object {
        /** Создаёт компонент фичи. */
        fun create(): OrderFlowComponent = object : OrderFlowComponent {}
    }
}
