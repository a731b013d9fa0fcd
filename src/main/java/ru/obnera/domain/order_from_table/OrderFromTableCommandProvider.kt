/*
 * Feature through which other modules get the table-order command wrapper.
 */
package ru.obnera.domain.order_from_table

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.obnera.domain.order_from_table.command.OrderFromTableCommandWrapper

/**
 * Провайдер команд заказа со стола.
 */
interface OrderFromTableCommandProvider : Feature {
    val wrapper: OrderFromTableCommandWrapper
}
