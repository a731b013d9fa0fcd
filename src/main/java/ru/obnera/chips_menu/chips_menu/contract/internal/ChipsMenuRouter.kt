package ru.obnera.chips_menu.chips_menu.contract.internal

import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.declaration.feature.chips_menu.ui.FolderListPanelParams
import ru.obnera.models.model.OrderFlowParams
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.order_message.OrderMessageParams

/** Переходы меню чипсов. */
internal interface ChipsMenuRouter {

    /** Открыть папку меню [params] поверх текущего экрана. */
    fun toFolder(params: ChipsMenuParams)

    /** Открыть панель корзины. */
    fun toCart(params: CartParams)

    /** Перейти к оформлению заказа. */
    fun toOrderFlow(params: OrderFlowParams)

    /** Показать или скрыть загрузку на кнопке корзины. */
    fun setCartProgressVisibleResult(isVisible: Boolean)

    /** Показать сообщение о позициях корзины из разных очередей. */
    fun toOrderMessageFragment(params: OrderMessageParams)

    /** Открыть карточку позиции. */
    fun toCatalogItemDetails(params: CatalogDetailsBy)

    /** Закрыть экран папки. */
    fun back()

    /** Показать панель всех папок. */
    fun showFolderListPanel(params: FolderListPanelParams)
}
