package ru.gardetra.sbis.common_catalog_items_decl.controller_feature

import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Операции с корзиной, зависящие от приложения.
 */
interface CartUtilsProvider : Feature {

    /** Корзина ядра для параметров [params]. */
    fun getCartInstance(params: InitCartParams): CartManager

    /** Очередь, к которой привязана корзина с параметрами [params]. */
    fun getQueueId(params: InitCartParams): Int?

    /** Можно ли добавлять в корзину с параметрами [params] позиции очереди [queueId]. */
    fun canAddToCart(queueId: Int?, params: InitCartParams): Boolean

    /** Параметры [params] с очередью [queueId]. */
    fun updateInitCartParamsBy(queueId: Int?, params: InitCartParams): InitCartParams

    /** Дополнить модель корзины [cartModel] данными параметров [params]. */
    fun enrichCartModel(cartModel: Cart, params: InitCartParams): Cart

    /** Можно ли открыть детальную страницу позиции корзины [cart]. */
    fun canOpenItemDetails(cart: Cart): Boolean

    /** Параметры детальной страницы позиции [cartItem] корзины [cart]. */
    fun createCatalogDetailsParamsFromCart(params: CartParams, cart: Cart, cartItem: CartItem): CatalogDetailsBy
}
