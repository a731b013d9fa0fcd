package ru.obnera.chips_menu.chips_menu.contract

import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartContentCreatorProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Что меню чипсов берёт у других модулей: информеры, панель корзины и, если они есть, экраны
 * карточки позиции и оформления заказа.
 */
interface ChipsMenuDependency {
    val globalInformerInterface: GlobalInformerInterface
    val cartContentCreatorProvider: CartContentCreatorProvider?
    val catalogItemDetailsFragmentProvider: CatalogItemDetailsFragmentProvider?
    val orderFlowHostFragmentProvider: OrderFlowHostFragmentProvider?
}
