/*
 * Registers the table-order command feature, with no dependencies and no options.
 */
package ru.obnera.domain.order_from_table

import ru.obnera.domain.order_from_table.command.OrderFromTableCommandWrapper
import ru.obnera.domain.order_from_table.command.OrderFromTableCommandWrapperImpl
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper

/**
 * Плагин заказа со стола.
 */
object OrderFromTablePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(OrderFromTableCommandProvider::class.java) { orderFromTableCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    private val orderFromTableCommandProvider = object : OrderFromTableCommandProvider {
        // One OrderFromTableCommandWrapperImpl is created with the provider and shared by every
        // caller that requests the feature.
        override val wrapper: OrderFromTableCommandWrapper = OrderFromTableCommandWrapperImpl()
    }
}
