/*
 * Holds the parameters for loading the chips menu list and turns them into the generated catalog
 * filter. queryBuilder() hands the current values to QueryBuilder. build() maps the domain price
 * type, flow type and folder ids to their generated forms. Each filter field of the result is
 * filled only when filterType is of the matching kind.
 */
package ru.obnera.models.model.chips_menu_elements

import java.util.UUID

import ru.evlaria.clients.common.generated.ChipsMenuFilter as CatalogChipsMenuFilter
import ru.evlaria.clients.common.generated.ChipsMenuFilterByParent
import ru.evlaria.clients.common.generated.ChipsMenuFilterByPattern
import ru.evlaria.clients.common.generated.ChipsMenuFolderListFilter
import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.map as mapOrderFlowType
import ru.obnera.models.model.catalog.map as mapMenuListPriceType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.map as mapChipsMenuFolderId
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter

/**
 * companyUuid and priceType are required; the other parameters default to null, which means no
 * flow type, no list filtering and no anchor.
 */
class ChipsMenuFilter(
    val companyUuid: UUID,
    val priceType: MenuListPriceType,
    val orderFlowType: OrderFlowType? = null,
    val filterType: FilterType? = null,
    val anchorId: ChipsMenuItemId? = null
) : ListFilter() {

    /**
     * Each call creates a new builder from the field values at that moment, so a copy() made later
     * does not affect a builder that already exists.
     */
    override fun queryBuilder(): Builder<*, *> = QueryBuilder(companyUuid, priceType, orderFlowType, filterType)

    class QueryBuilder(
        private val companyUuid: UUID,
        private val priceType: MenuListPriceType,
        private val orderFlowType: OrderFlowType?,
        private val filterType: FilterType?
    ) : Builder<CatalogChipsMenuFilter, QueryBuilder>() {
        // The constructor takes only the point id and the mapped price type; every optional part
        // is set in apply.
        override fun build() = CatalogChipsMenuFilter(companyUuid, priceType.mapMenuListPriceType()).apply {
            // A null orderFlowType leaves flowType null.
            flowType = orderFlowType?.mapOrderFlowType()
            // queueId is always sent as null.
            queueId = null
            // The safe cast gives null for every other kind of filterType, and for a null
            // filterType. A ByParent with a null parent still creates a ChipsMenuFilterByParent,
            // only with a null folder id.
            byParent = (filterType as? FilterType.ByParent)?.let { filterByParent ->
                ChipsMenuFilterByParent(filterByParent.parent?.mapChipsMenuFolderId())
            }
            // The search text is passed unchanged.
            byPattern = (filterType as? FilterType.ByPattern)?.let { filterByPattern ->
                ChipsMenuFilterByPattern(filterByPattern.text)
            }
            // FilterType.ListFilter is the nested filter kind, not the imported ListFilter base
            // class. As with ByParent, a null parent still produces an object.
            listFilter = (filterType as? FilterType.ListFilter)?.let { listFilterType ->
                ChipsMenuFolderListFilter(listFilterType.parent?.mapChipsMenuFolderId())
            }
        }
    }
}

/**
 * [ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter] расширение для создания копии объекта фильтра
 * @param companyUuid companyUuid Идентификатор точки
 * @param priceType MenuListPriceType Вид цен, по которым рассчитывать оборот
 * @param orderFlowType OrderFlowType Тип потоков операций с заказом
 * @param filterType filterType фильтр списка по parent или по pattern
 * @param anchorId идентификатор узла, по которому проставляется anchor
 * @return ChipsMenuFilter
 */
fun ChipsMenuFilter.copy(
    companyUuid: UUID = this.companyUuid,
    priceType: MenuListPriceType = this.priceType,
    orderFlowType: OrderFlowType? = this.orderFlowType,
    filterType: FilterType? = this.filterType,
    anchorId: ChipsMenuItemId? = this.anchorId
) = ChipsMenuFilter(
    companyUuid = companyUuid,
    priceType = priceType,
    orderFlowType = orderFlowType,
    filterType = filterType,
    anchorId = anchorId
)
