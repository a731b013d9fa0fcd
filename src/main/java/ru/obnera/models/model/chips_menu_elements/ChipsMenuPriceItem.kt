/*
 * Represents one priced menu entry in a chips menu list, built from the generated client model by
 * the map extension and turned into a MenuListClickModel when its quantity changes. The mapping
 * converts count to Int, replaces a missing description with an empty string, maps a category only
 * when present, and passes the list-placement values through unchanged. The click model carries
 * the current count, the requested quantity and the catalog and order flow types as their enum
 * ordinals, or null.
 */
package ru.obnera.models.model.chips_menu_elements

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.evlaria.clients.common.generated.ChipsMenuItemId
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.catalog_decl.catalog.CategoryType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.mapToCatalogModel

@Parcelize
data class ChipsMenuPriceItem(
    /** @SelfDocumented */
    val menuId: String,
    /** @SelfDocumented */
    val name: String,
    /** @SelfDocumented */
    val count: Int,
    /** @SelfDocumented */
    val image: String,
    /** @SelfDocumented */
    val price: Double,
    /** @SelfDocumented */
    val unit: String,
    /** @SelfDocumented */
    val description: String,
    /** @SelfDocumented */
    val category: CategoryType?,
    /** @inheritDoc */
    override val isTopItem: Boolean,
    /** @inheritDoc */
    override val anchorId: ChipsMenuItemId,
    /** @inheritDoc */
    override val chipsIds: ChipsIds,
    /** @inheritDoc */
    override val topPadding: Int
) : ChipsMenuDataItem<ChipsMenuPriceItem>, Parcelable {

    /** @inheritDoc */
    override fun areTheSame(otherItem: ChipsMenuPriceItem): Boolean {
        // Identity rests on menuId alone: two items with the same menuId but different names count
        // as the same entry.
        return menuId == otherItem.menuId
    }

    /** @inheritDoc */
    override fun hasTheSameContent(otherItem: ChipsMenuPriceItem): Boolean {
        // Only name, count, image and price are compared, so a change in unit, description,
        // category or any list-placement field is not reported as a content change.
        return name == otherItem.name &&
                count == otherItem.count &&
                image == otherItem.image &&
                price == otherItem.price
    }
}

/**
 * Маппит сгенерированную модель в модель ChipsMenuPriceItem.
 * */
fun ru.evlaria.clients.common.generated.ChipsMenuPriceItem.map(
    isTopItem: Boolean,
    anchorId: ChipsMenuItemId,
    chipsIds: ChipsIds,
    padding: Int
): ChipsMenuPriceItem =
    ChipsMenuPriceItem(
        menuId = menuId,
        name = name,
        count = count.toInt(),
        image = image,
        price = cost,
        unit = unit,
        description = desc ?: "",
        category = category?.mapToCatalogModel(),
        isTopItem,
        anchorId,
        chipsIds,
        padding
    )

/**
 * Маппит модель ChipsMenuPriceItem в модель MenuListClickModel.
 * */
fun ChipsMenuPriceItem.mapToClickModel(
    newQuantity: Int,
    catalogType: CatalogType? = null,
    orderFlowType: OrderFlowType? = null,
    isKit: Boolean
) = MenuListClickModel(
    menuId,
    count,
    newQuantity,
    name,
    isKit,
    catalogType?.ordinal,
    orderFlowType?.ordinal
)
