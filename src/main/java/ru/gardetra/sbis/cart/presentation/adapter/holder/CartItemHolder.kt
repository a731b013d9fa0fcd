/*
 * Binds a swipeable cart row for one CartItem. The item view is a SwipeableLayout wrapping a
 * CartItemView. bind builds a ChangeCount for the price and quantity, chooses a subtitle and its
 * position, and flattens the nested modifier tree into display rows. It then installs a red remove
 * action in the swipe menu and a click listener. The counter buttons and the remove action all go
 * through onCartCountChangerClick with a signed quantity delta.
 */
package ru.gardetra.sbis.cart.presentation.adapter.holder

import android.view.ViewGroup
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.cart.R
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.formatDuration
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common.util.formatWithDotIfHaveFraction
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Pack
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.PackUnit
import ru.gardetra.sbis.common_catalog_items_design.catalog.modifier.ModifierItemData
import ru.gardetra.sbis.common_catalog_items_design.catalog_item.CatalogItemModel
import ru.gardetra.sbis.common_catalog_items_design.catalog_item.cart_item.utils.CartItemSubtitlePositionType
import ru.gardetra.sbis.common_catalog_items_design.catalog_item.cart_item.view.CartItemView
import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCount
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize
import ru.gardetra.sbis.design.utils.extentions.isNotNil
import ru.gardetra.sbis.design.utils.extentions.setLeftPadding
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout
import ru.gardetra.sbis.swipeablelayout.api.menu.IconWithLabelItem
import ru.gardetra.sbis.swipeablelayout.api.menu.SwipeIcon
import ru.gardetra.sbis.swipeablelayout.api.menu.SwipeItemStyle

/**
 * ViewHolder элемента корзины.
 */
internal class CartItemHolder(
    parent: ViewGroup,
    private val onCartCountChangerClick: (CartItem, Double) -> Unit,
    private val onItemClick: (CartItem) -> Unit,
    private val cartItemVisible: Boolean,
) : AbstractViewHolder<BaseItem<Any>>(
    itemView = SwipeableLayout(parent.context).apply {
        /**
         * bind later finds this child by id and asserts it is non-null, so the CartItemView must
         * carry that id.
         */
        addView(CartItemView(parent.context))
    }
) {
    override fun bind(model: BaseItem<Any>) = with(itemView as SwipeableLayout) {
        super.bind(model)
        // The item data must be a CartItem; other data makes the cast throw.
        val cartItem = model.data as CartItem

        val formatPrice = cartItem.price.formatFloor()
        // The price is shown in the counter only when the raw price passes isNotNil.
        val isPriceVisible = cartItem.price.isNotNil()

        val cartVolume = cartItem.quantityInCart

        // The quantity is shown as its string form, and the buttons send fixed deltas of +1.0 and
        // -1.0.
        val changeCount = ChangeCount(
            price = formatPrice,
            isPriceVisible = isPriceVisible,
            count = cartVolume.toString(),
            onIncrementButtonClick = {
                onCartCountChangerClick(cartItem, 1.0)
            },
            onDecrementButtonClick = {
                onCartCountChangerClick(cartItem, -1.0)
            },
            mainButtonsVisible = true,
        )

        // Подзаголовок: единица упаковки сверху, иначе общая длительность снизу
        val duration = cartItem.duration * cartItem.quantityInCart
        // Falls back to an empty string when the pack, its unit or the unit's name is missing.
        val unit = cartItem.pack?.packUnit?.name ?: ""
        val durationText = if (duration > 0) formatDuration(duration) else ""
        // A unit name takes priority even when a duration exists. For example, unit "kg" gives a
        // TOP subtitle. With no unit and a total duration of 30, the formatted duration goes to
        // BOTTOM. With neither, the position is NONE.
        val (subtitleText, catalogItemSubtitlesPosition) = when {
            unit.isNotEmpty() -> unit to CartItemSubtitlePositionType.TOP
            duration > 0 -> durationText to CartItemSubtitlePositionType.BOTTOM

            else -> "" to CartItemSubtitlePositionType.NONE
        }

        // The quantity string is parsed back into a BigDecimal as the divisor for modifier rows.
        // The boolean is true only when basePrice passes isNotNil and price is greater than
        // basePrice.
        val catalogItem = CatalogItemModel.CartItem(
            changeCount,
            getFullModifierList(cartItem.modifierList, BigDecimal(changeCount.count)),
            cartItem.basePrice.formatFloor(),
            cartItem.basePrice.isNotNil() && cartItem.price > cartItem.basePrice,
            catalogItemSubtitlesPosition,
            cartItem.name,
            subtitleText,
            cartItem.imageUrl,
            cartItemVisible
        )

        // Each bind assigns a fresh random id to the swipe layout, so the id never repeats across
        // binds of the same item.
        setItemUuid(UUID.randomUUID().toString())

        setMenu(
            listOf(
                IconWithLabelItem(
                    SwipeIcon(ru.gardetra.sbis.design.R.string.design_mobile_icon_swipe_delete),
                    ru.gardetra.sbis.swipeable_layout.R.string.design_swipe_menu_label_remove,
                    SwipeItemStyle.RED,
                    {
                        // Removal sends the negated full quantity. For example, a quantity of 3
                        // sends -3.0, which cancels the whole amount in one call.
                        onCartCountChangerClick(
                            cartItem,
                            -cartItem.quantityInCart.toDouble()
                        )
                    },
                )
            )
        )

        findViewById<CartItemView>(
            ru.gardetra.sbis.common_catalog_items_design.R.id.common_catalog_items_design_catalog_item
        )!!.run {
            // Applies 12 through getSize as the left padding on every bind.
            setLeftPadding(12.getSize())
            setData(catalogItem)

            setOnClickListener {
                // Reads model.data again at click time; it is the same model captured by this
                // bind.
                onItemClick(model.data as CartItem)
            }
        }
    }

    // Flattens the modifiers depth-first, placing each one before its own nested modifiers. For
    // example, A with children A1 and A2, followed by B, gives [A, A1, A2, B]. Every level uses
    // the same parent count, and recursion stops at empty lists.
    private fun getFullModifierList(
        cartItems: ArrayList<CartItem>,
        commonCount: BigDecimal
    ): ArrayList<ModifierItemData> {
        val resultList = ArrayList<ModifierItemData>()
        cartItems.forEach {
            resultList.add(it.map(commonCount))
            resultList.addAll(getFullModifierList(it.modifierList, commonCount));
        }

        return resultList
    }

    private fun CartItem.map(commonCount: BigDecimal): ModifierItemData {
        // The leading space separates this text from the name. Duration text wins over any pack
        // text.
        val durationString = " ${formatDuration(duration)}".takeIf { duration > 0 }
        val componentInfo = durationString ?: pack?.getComponentText() ?: ""
        val modifierName = name + componentInfo
        // Scales the modifier price to one unit of the parent with HALF_EVEN rounding. For
        // example, a price of 50 with quantity 4 and a parent count of 2 gives 200 / 2 = 100.
        val modifierPrice = BigDecimal.valueOf(quantityInCart.toLong()).run {
            val result = price.multiply(this)
            result.divide(commonCount, RoundingMode.HALF_EVEN)
        }
        // Quantity per parent unit; for example, 4 / 2 = 2.
        val modifierCount = quantityInCart / commonCount.toInt()

        return ModifierItemData(
            title = modifierName,
            price = modifierPrice,
            count = modifierCount,
            addPriceToParent = addPriceToRoot
        )
    }

    private fun Pack.getComponentText(): String {
        // A unit equal to PackUnit.stub() falls back to the base unit's abbreviation.
        val componentText = if (this.packUnit != PackUnit.stub()) {
            this.packUnit.name
        } else {
            this.baseUnit.abbreviation
        }
        // Adds no suffix when the text is empty or matches the localized cart_pcs_text string.
        if (componentText.isNullOrEmpty() ||
            componentText == itemView.resources.getString(R.string.cart_pcs_text)
        ) {
            return ""
        }

        // The quantity is prefixed only when it is not exactly 1.0, and it is formatted by
        // formatWithDotIfHaveFraction.
        return if (this.qty != 1.0) {
            ", ${this.qty.formatWithDotIfHaveFraction()} $componentText"
        } else {
            ", $componentText"
        }
    }
}
