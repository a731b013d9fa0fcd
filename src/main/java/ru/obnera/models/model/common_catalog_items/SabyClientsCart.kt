package ru.obnera.models.model.common_catalog_items

import kotlinx.parcelize.Parcelize
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart

/**
 * Корзина приложения: корзина [cart] с каталогом и потоком заказа, для которых она собрана.
 *
 * @property catalogType каталог корзины, null если неизвестен.
 * @property orderFlowType поток оформления заказа, null если неизвестен.
 */
@Parcelize
class SabyClientsCart(
    val cart: Cart,
    val catalogType: CatalogType?,
    val orderFlowType: OrderFlowType?
) : Cart(cart.items, cart.totalPrice, cart.nomenclatureTimeLength)

/** Корзина приложения: корзина с каталогом и потоком заказа параметров [params]. */
fun Cart.enrich(params: SabyClientsInitCartParams): Cart =
    SabyClientsCart(this, params.catalogType, params.orderFlowType)
