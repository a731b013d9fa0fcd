/*
 * Gives other modules the order flow screen: each request with OrderFlowParams gets a new
 * OrderFlowFragment from newInstance. OrderFlowScreenProvider is also implemented, but this class
 * adds no members for it.
 */
package ru.gardetra.sbis.showcase.orderflow.contract

import androidx.fragment.app.Fragment
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.models.model.OrderFlowParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.OrderFlowScreenProvider
import ru.gardetra.sbis.showcase.orderflow.presentation.view.OrderFlowFragment

/**
 * Реализация фич раздела оформления заказа, доступных извне.
 */
internal class OrderFlowHostFeature : OrderFlowHostFragmentProvider, OrderFlowScreenProvider {

    override fun getOrderFlowHostFragment(params: OrderFlowParams): Fragment = OrderFlowFragment.newInstance(params)
}
