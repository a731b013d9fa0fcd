/*
 * Adapts the generic cart interface to the SabyClients models. Each method casts the incoming
 * InitCartParams or Cart to its SabyClients subtype and reads or copies its fields, so callers
 * must pass those subtypes or the cast throws ClassCastException. Carts are created through
 * MenuController from the company, the mapped order flow type and the queue id. That same queue id
 * decides whether an item may join an existing cart, and updateInitCartParamsBy swaps it while
 * keeping the other fields.
 */
package ru.obnera.application.application.utils

import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.MenuController
import ru.obnera.models.model.common_catalog_items.SabyClientsCart
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.common_catalog_items.enrich
import ru.obnera.models.model.map
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams

class CartUtilsProviderImpl : CartUtilsProvider {

    override fun getCartInstance(params: InitCartParams): CartManager {
        val cartParams = params as SabyClientsInitCartParams
        val instanceParams = CartInstanceParams(
            cartParams.companyUuid,
            cartParams.orderFlowType.map(),
            cartParams.queueId
        )
        return MenuController.createCart(instanceParams)
    }

    override fun getQueueId(params: InitCartParams): Int? =
        (params as SabyClientsInitCartParams).queueId

    /**
     * Adding is allowed only when the queue ids match exactly: null equals null, so two queue-less
     * params match, while null against 5 or 3 against 4 do not.
     */
    override fun canAddToCart(queueId: Int?, params: InitCartParams): Boolean =
        (params as SabyClientsInitCartParams).queueId == queueId

    override fun updateInitCartParamsBy(
        queueId: Int?,
        params: InitCartParams
    ): InitCartParams = (params as SabyClientsInitCartParams).copy(queueId = queueId)

    override fun enrichCartModel(
        cartModel: Cart,
        params: InitCartParams
    ): Cart = cartModel.enrich(params as SabyClientsInitCartParams)

    /**
     * Item details can open only when the cart carries a catalog type, the same field that
     * createCatalogDetailsParamsFromCart turns into an ordinal.
     */
    override fun canOpenItemDetails(cart: Cart): Boolean = (cart as SabyClientsCart).catalogType != null

    override fun createCatalogDetailsParamsFromCart(
        params: CartParams,
        cart: Cart,
        cartItem: CartItem
    ): CatalogDetailsBy {
        val sabyCart = cart as SabyClientsCart
        // The fields cross over here: companyUuid takes params.keyUuid and pointId takes
        // params.companyUuid. Catalog and flow types are passed as enum ordinals, or null when the
        // cart lacks them.
        return CatalogDetailsBy.CartItemModel(
            item = cartItem,
            catalogType = sabyCart.catalogType?.ordinal,
            companyUuid = params.keyUuid,
            pointId = params.companyUuid,
            clientId = params.clientId,
            hideChangeFlowButton = true,
            initCartParams = params.initCartParams,
            orderFlowType = sabyCart.orderFlowType?.ordinal,
            mainScreen = true
        )
    }
}
