/*
 * Binds a ChipsMenuPriceItem into a CatalogCardView and turns user taps into events on two
 * Subjects supplied by the creator. From the item's count, its category and the view params, bind
 * decides whether ordering is possible and whether the count and remove button are shown. The add
 * and remove buttons emit a MenuListClickModel with the count moved by one. A tap on the whole
 * card emits CatalogClickParams. The holder only emits into the subjects and never subscribes to
 * them.
 */
package ru.obnera.chips_menu.chips_menu.presentation.holder

import android.content.Context
import io.reactivex.subjects.Subject
import ru.obnera.chips_menu.R
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.design.view.SabyClientsViewUtils.getDp
import ru.obnera.models.model.chips_menu_elements.ChipsMenuPriceItem
import ru.obnera.models.model.chips_menu_elements.mapToClickModel
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.catalog_decl.catalog.CategoryType
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.CatalogClickParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel
import ru.gardetra.sbis.common_catalog_items_design.catalog_card.CatalogCard
import ru.gardetra.sbis.common_catalog_items_design.catalog_card.CatalogCardPadding
import ru.gardetra.sbis.common_catalog_items_design.catalog_card.CatalogCardSize
import ru.gardetra.sbis.common_catalog_items_design.catalog_card.CatalogCardStyle
import ru.gardetra.sbis.common_catalog_items_design.catalog_card.CatalogCardView
import ru.gardetra.sbis.common_catalog_items_design.catalog_card.getCatalogCardPadding
import ru.gardetra.sbis.common_catalog_items_design.collection_change_count.CollectionChangeCount
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.utils.extentions.isNotNil

/**
 * Холдер для товара
 *
 * @param context контекст для создания вью
 * @param onItemClick источник событий кликов по холдеру
 * @param onChangeCountClick источник событий кликов по счетчику
 * @param viewParams параметры отображения меню
 */
internal class CatalogItemHolder(
    context: Context,
    private val onItemClick: Subject<CatalogClickParams>,
    private val onChangeCountClick: Subject<MenuListClickModel>,
    private val viewParams: ChipsMenuViewParams,
): AbstractViewHolder<Any>(
    CatalogCardView(context).apply {
        /**
         * Every card view made by this holder gets the same fixed id.
         */
        id = R.id.chips_menu_catalog_item_id
    }
) {

    // super.bind is called first, before this holder reads the model.
    override fun bind(dataModel: Any) {
        super.bind(dataModel)

        // Throws ClassCastException for any other model type; the provider pairs this holder only
        // with price items through their view type.
        val chipsMenuPriceItem = dataModel as ChipsMenuPriceItem
        // The count is the quantity already chosen. Add emits count + 1 and remove emits count -
        // 1, read at tap time from the bound item. For example, with a count of 2, add emits 3 and
        // remove emits 1.
        val requiredQuantity = chipsMenuPriceItem.count
        // A count of zero or less counts as not in stock, which hides the count text and the
        // remove button.
        val inStock = requiredQuantity > 0
        // Gift certificates can never be ordered from this card, even when the screen allows
        // creating orders.
        val orderCreationAvailable = viewParams.isOrderCreationAvailable
                && chipsMenuPriceItem.category != CategoryType.GIFT_CERTIFICATE
        // Example: with ordering allowed, a non-certificate item and a count of 2, the card shows
        // "2", the remove button, and an activated add button. With a count of 0, add is visible
        // but not activated and the count text is empty. With ordering off, add is hidden as well.
        val showQuantity = orderCreationAvailable && inStock
        // Items in the COMPLECTS category are passed on as isKit in the click model.
        val isComplex = chipsMenuPriceItem.category == CategoryType.COMPLECTS
        // A nil price gives an empty price text; otherwise the value is formatted with
        // formatFloor.
        val price = if (chipsMenuPriceItem.price.isNotNil()) formatFloor(chipsMenuPriceItem.price) else ""
        (itemView as CatalogCardView).setData(
            CatalogCard(
                title = chipsMenuPriceItem.name,
                style = CatalogCardStyle(
                    width = CatalogCardSize.MatchParent,
                    height = CatalogCardSize.Size(getDp(134)),
                    imageMaxHeight = getDp(118),
                    imagePadding = getCatalogCardPadding(getDp(8)),
                    titlePadding = CatalogCardPadding(top = getDp(8)),
                    descriptionPadding = CatalogCardPadding(top = getDp(8), bottom = getDp(8)),
                    mediumTypeface = TypefaceManager.getRobotoMediumFont(itemView.context),
                    variativeImage = true
                ),
                unit = chipsMenuPriceItem.unit,
                image = chipsMenuPriceItem.image,
                countChange = CollectionChangeCount(
                    price = price,
                    count = if (showQuantity) requiredQuantity.toString() else "",
                    addButtonVisible = orderCreationAvailable,
                    removeButtonVisible = showQuantity,
                    onAddButtonClick = {
                        onChangeCountClick.onNext(
                            chipsMenuPriceItem.createClickModel(chipsMenuPriceItem.count + 1, isComplex))
                    },
                    addButtonActivated = showQuantity,
                    onRemoveButtonClick = {
                        onChangeCountClick.onNext(
                            chipsMenuPriceItem.createClickModel(chipsMenuPriceItem.count - 1, isComplex))
                    },
                ),
                description = chipsMenuPriceItem.description
            )
        )
        // Enums are sent as their ordinals. A null orderFlowType stays null, and
        // createOrderAvailable follows the same gift-certificate rule as the buttons.
        val clicksParams = CatalogClickParams(
            catalogType = viewParams.catalogType.ordinal,
            orderFlowType = viewParams.orderFlowType?.ordinal,
            createOrderAvailable = orderCreationAvailable,
            elementId = chipsMenuPriceItem.menuId
        )
        // The listener is replaced on each bind, so a recycled view emits the params of the item
        // it currently shows.
        itemView.setOnClickListener { onItemClick.onNext(clicksParams) }
    }

    /**
     * Преобразовать [ChipsMenuPriceItem] в [MenuListClickModel]
     */
    private fun ChipsMenuPriceItem.createClickModel(
        newQuantity: Int,
        isComplex: Boolean
    ) = this.mapToClickModel(
        newQuantity = newQuantity,
        catalogType = viewParams.catalogType,
        orderFlowType = viewParams.orderFlowType,
        isKit = isComplex
    )
}
