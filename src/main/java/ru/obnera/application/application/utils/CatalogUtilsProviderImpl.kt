/*
 * Builds menu-side objects for the catalog screen through MenuController: a menu frame wrapped in
 * a DependencyProvider, menu lists, modifier composition lists, compilations and async
 * catalog-details loads. The class keeps the last cart parameters and client id. setCartParams
 * uses them to rebuild the frame only when either changes, and otherwise hands back the cached
 * provider. Price and compilation choices are derived from enum ordinals passed as Ints, with the
 * order-from-table flow overriding the catalog type. Every InitCartParams, including
 * CatalogMenuListParams.initCartParams, must be SabyClientsInitCartParams, since each is cast to
 * that type.
 */
package ru.obnera.application.application.utils

import ru.evlaria.clients.common.generated.ARCBMenuControllerGetCatalogDetailsModelResult
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.MenuController
import ru.evlaria.clients.common.generated.MenuListFilter
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.catalog.map
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.getCatalogType
import ru.obnera.models.model.getFlowType
import ru.obnera.models.model.map
import ru.obnera.models.model.table_reserving.TableReservingDateCustomDataPreorderOrderFrom
import ru.obnera.models.model.toCompilationType
import ru.obnera.models.model.toPriceType
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogMenuListParams
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CatalogUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.PriceListInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.ModifierListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.saby_menu.generated.CatalogDetailsModel
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListOC
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionModelBinding
import ru.gardetra.sbis.saby_menu.generated.MenuFrame
import ru.gardetra.sbis.saby_menu.generated.MenuListOC
import ru.gardetra.sbis.saby_menu_compilation.generated.CompilationManager

class CatalogUtilsProviderImpl : CatalogUtilsProvider {

    /**
     * The first setCartParams call always assigns this, because cartInstanceParams starts null and
     * so differs from any new value.
     */
    private lateinit var menuFrame: DependencyProvider<MenuFrame>
    private var cartInstanceParams: CartInstanceParams? = null
    private var clientId: Int? = -1

    override fun createFrame(clientId: Int?, params: InitCartParams): DependencyProvider<MenuFrame> {
        val initCartParams = params as SabyClientsInitCartParams
        val cartParams = CartInstanceParams(
            initCartParams.companyUuid,
            initCartParams.orderFlowType.map(),
            initCartParams.queueId
        )
        // The lambda captures this call's cartParams and clientId, so later setCartParams calls
        // never change what an existing provider builds; they replace the provider instead.
        return DependencyProvider.create {
            createMenuFrame(
                cartParams,
                clientId
            )
        }
    }

    override fun additionalInfoVisible(orderFlowType: Int?): Boolean {
        return orderFlowType == OrderFlowType.BEAUTY_SERVICE_BOOKING.ordinal
    }

    override fun cutleryAvailable(orderFlowType: Int?): Boolean {
        return orderFlowType == OrderFlowType.FOOD_DELIVERY.ordinal
    }


    override fun setCartParams(clientId: Int?, params: InitCartParams): DependencyProvider<MenuFrame> {
        val newParams = params as SabyClientsInitCartParams
        val newCartParams = CartInstanceParams(
            newParams.companyUuid,
            newParams.orderFlowType.map(),
            newParams.queueId
        )
        // The frame is rebuilt only when the cart params differ by equals or the client id
        // changes. For example, moving queueId from 3 to 4 replaces the frame, while repeating an
        // identical call returns the cached provider.
        if (cartInstanceParams != newCartParams || getClientId() != clientId) {
            menuFrame = createFrame(clientId, params)
        }

        // These are stored after the comparison so the next call compares against the values just
        // applied.
        cartInstanceParams = newCartParams
        this.clientId = clientId
        return menuFrame
    }

    override fun getCompilationType(catalogType: Int, orderFlowType: Int): CompilationType {
        // Table ordering ignores the catalog type entirely. Any other flow converts the catalog
        // type ordinal through getCatalogType and then toCompilationType, and getPriceType mirrors
        // the same rule.
        return if (orderFlowType.getFlowType() == OrderFlowType.ORDER_FROM_TABLE) {
            CompilationType.ORDER_FROM_TABLE
        } else {
            catalogType.getCatalogType().toCompilationType()
        }
    }

    override fun getPriceType(catalogType: Int, orderFlowType: Int): MenuListPriceType =
        if (orderFlowType.getFlowType() == OrderFlowType.ORDER_FROM_TABLE) {
            MenuListPriceType.ORDER_FROM_TABLE
        } else {
            catalogType.getCatalogType().toPriceType()
        }


    override fun getPriceData(
        orderFlowType: Int,
        isReservationStage: Boolean,
        preorderFrom: Int?,
        priceType: MenuListPriceType?,
        priceIds: List<Int>?,
        setPriceData: (
            priceType: MenuListPriceType?,
            priceIds: List<Int>?
        ) -> Unit
    ) {
        // During the reservation stage of a table reservation that has a preorder source, the
        // source ordinal picks one price input. CATALOG forces the catalog price type,
        // SELECTED_PRICES passes only priceIds, and SALES_POINT_PRICES passes only priceType. An
        // ordinal matching none of these leaves setPriceData uncalled.
        if (isReservationStage && orderFlowType.getFlowType() == OrderFlowType.RESTAURANT_TABLE_RESERVING && preorderFrom != null) {
            when (preorderFrom) {
                TableReservingDateCustomDataPreorderOrderFrom.CATALOG.ordinal -> setPriceData(
                    MenuListPriceType.CATALOG,
                    null
                )
                TableReservingDateCustomDataPreorderOrderFrom.SELECTED_PRICES.ordinal -> setPriceData(
                    null,
                    priceIds
                )
                TableReservingDateCustomDataPreorderOrderFrom.SALES_POINT_PRICES.ordinal -> setPriceData(
                    priceType,
                    null
                )

            }
        } else if (orderFlowType.getFlowType() == OrderFlowType.BEAUTY_SERVICE_BOOKING && !priceIds.isNullOrEmpty()) {
            // A beauty booking uses its price ids alone only when at least one id is present. With
            // null or empty ids it falls through to the final branch.
            setPriceData(null, priceIds)
        } else if (orderFlowType.getFlowType() == OrderFlowType.ORDER_FROM_TABLE) {
            setPriceData(MenuListPriceType.ORDER_FROM_TABLE, null)
        } else {
            // This branch is also reached by reservations outside the reservation stage or without
            // a preorder source. It keeps the caller's priceType and drops the ids.
            setPriceData(priceType, null)
        }
    }

    /**
     * openMenu, openMenuByParent and openMenuBySearch build the list identically. Any difference
     * between them comes only from the parentId and pattern carried in the params.
     */
    override fun openMenu(menuListParams: CatalogMenuListParams): MenuListOC {
        return createMenuList(menuListParams)
    }

    override fun openMenuByParent(menuListParams: CatalogMenuListParams): MenuListOC {
        return createMenuList(menuListParams)
    }

    override fun openMenuBySearch(menuListParams: CatalogMenuListParams): MenuListOC {
        return createMenuList(menuListParams)
    }

    override fun getPriceListInfoLocal(priceIds: ArrayList<Long>): ArrayList<PriceListInfo> {
        return arrayListOf()
    }

    override fun createMenuCompositionListOC(params: ModifierListParams): MenuCompositionListOC {
        // The item id is passed either way; createOrderAvailable only chooses between the
        // by-parent list and the catalog-details list.
        return if (params.createOrderAvailable) {
            MenuController.createMenuCompositionListOCByParent(params.itemId)
        } else {
            MenuController.createMenuCompositionListOCForCatalogDetails(params.itemId)
        }
    }

    override fun createMenuCompositionModelBinding(): MenuCompositionModelBinding {
        return MenuController.createMenuCompositionModelBinding()
    }

    override fun getCompilationInstance(): CompilationManager = MenuController.createCompilation()

    override fun initPageLength() {
        // Sets the controller's page length to the companion constant, 20 items.
        MenuController.setPageLength(pageLength)
    }

    override fun getCatalogDetailsModelAsync(
        id: String,
        companyId: String?,
        clientId: Int?,
        priceType: MenuListPriceType,
        onDone: (model: CatalogDetailsModel) -> Unit,
        onError: (message: String?) -> Unit
    ): AsyncResult {
        // Adapts the two lambdas to the generated callback object. The error code is dropped, so
        // onError receives only the message, which may be null. The returned AsyncResult comes
        // straight from MenuController.
        return MenuController.getCatalogDetailsModelAsync(
            id, companyId, clientId, priceType.map(),
            object : ARCBMenuControllerGetCatalogDetailsModelResult() {
                override fun onDone(model: CatalogDetailsModel) {
                    onDone.invoke(model)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    onError.invoke(errorMessage)
                }
            }
        )
    }

    private fun createMenuList(menuListParams: CatalogMenuListParams): MenuListOC =
        MenuController.createMenuListOC(menuListParams.toMenuListFilter())

    // -1 marks a client id that has never been set
    private fun getClientId(): Int? = if (clientId == -1) null else clientId

    companion object {
        private const val pageLength: Short = 20

        private fun createMenuFrame(cartInstanceParams: CartInstanceParams, clientId: Int?): MenuFrame {
            return MenuController.createFrame(cartInstanceParams, clientId)
        }
    }
}

/**
 * Maps catalog list params onto the controller filter. pointId becomes saleConfigurationItemId,
 * and queueId is read from the cast cart params. A null orderFlowType, priceType or pricesListsIds
 * yields null in the filter through the safe calls. Present price list ids are converted with
 * asArrayList.
 */
fun CatalogMenuListParams.toMenuListFilter(): MenuListFilter {
    val initCartParams = this.initCartParams as SabyClientsInitCartParams
    return MenuListFilter(
        pattern = this.pattern,
        companyUuid = this.companyUuid,
        saleConfigurationItemId = this.pointId,
        clientFlowType = this.orderFlowType?.getFlowType()?.map(),
        queueId = initCartParams.queueId,
        parentId = this.parentId,
        priceType = this.priceType?.map(),
        pricesListsIds = this.pricesListsIds?.asArrayList()
    )
}
