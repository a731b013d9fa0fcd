package ru.gardetra.sbis.showcase.orderflow.contract

import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.OrderFlowScreenProvider

/**
 * Реализация фич раздела оформления заказа, доступных извне.
 */
internal class OrderFlowHostFeature : OrderFlowHostFragmentProvider, OrderFlowScreenProvider
