/*
 * Binds one element row of the modifier list by turning the item's element into a ModifierItem
 * model and handing it to ModifierItemView. The count controls are described by a ChangeCount
 * built from the quantity, checkbox and open flags plus the reservation flag. Their clicks push
 * the element id into the add or remove subject shared with the rest of the screen. An item
 * without an element leaves the view as it was after the base bind.
 */
package ru.gardetra.sbis.modifier_list.presentation.adapter.holder

import android.view.View
import io.reactivex.subjects.Subject
import ru.gardetra.sbis.base_components.adapter.AbstractViewHolder
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCount
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.utils.extentions.isNotNil
import ru.gardetra.sbis.modifier_list.presentation.adapter.holder.view.ModifierItem
import ru.gardetra.sbis.modifier_list.presentation.adapter.holder.view.ModifierItemView
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItem
import ru.gardetra.sbis.saby_menu.generated.MenuCompositionListItemElement

/**
 * Холдер для строк Элемент.
 */
internal class ModifierItemHolder(
        parent: View,
        private val addButtonClicks: Subject<String>,
        private val removeButtonClicks: Subject<String>,
        private val isReservationStage: Boolean,
) : AbstractViewHolder<MenuCompositionListItem>(ModifierItemView(parent.context)) {

    /**
     * Sizes are resolved once per holder through getSize and reused in every bind for the padding
     * sum.
     */
    private val margin12 = itemView.getSize(12)
    private val margin20 = itemView.getSize(20)
    private val imageSize = itemView.getSize(55)

    private fun getChangeCountData(element: MenuCompositionListItemElement): ChangeCount {
        // The left side appears only for a non-checkbox element with a positive quantity at the
        // reservation stage. For example, quantity 1 and not open gives a visible but disabled
        // decrease button and no detail.
        val isLeftButtonVisible = !element.isCheckBox && element.quantity > 0 && isReservationStage
        val isRightButtonVisible = element.quantity > 0
        val buttonDrawableText = itemView.resources.getString(
                if (element.isCheckBox) {
                    R.string.design_mobile_icon_check
                } else {
                    R.string.design_mobile_icon_action_add
                }
        )
        // A positive quantity takes precedence over the checkbox case, so a checkbox with quantity
        // 1 gets white text.
        val buttonTextColorResId = when {
            isRightButtonVisible -> R.color.text_color_white
            element.isCheckBox -> R.color.text_color_black_3
            else -> R.color.text_color_black_1
        }
        return ChangeCount(
                catalogItemPrice = element.price.formatFloor(),
                isPriceVisible = isNotNil(element.price),
                catalogItemCount = element.quantity.toString(),
                isDecreaseButtonEnabled = isLeftButtonVisible && (element.open || element.quantity > 1),
                increaseButtonDrawableText = buttonDrawableText,
                increaseButtonTextColorResId = buttonTextColorResId,
                isIncreaseButtonActivated = isRightButtonVisible,
                isIncreaseButtonVisible = element.open && isReservationStage,
                onIncreaseButtonClick = { addButtonClicks.onNext(element.id) },
                isDetailVisible = isLeftButtonVisible && element.open,
                onDecreaseButtonClick = { removeButtonClicks.onNext(element.id) },
        )
    }

    override fun bind(dataModel: MenuCompositionListItem) {
        super.bind(dataModel)
        dataModel.element?.let { element ->
            val depth = dataModel.depth
            val parentsImagesDepth = dataModel.parentsImagesDepth
            // Only nested rows, with depth above 0, may edit modifiers.
            val isAddButtonVisible = depth > 0
            val changeCount = getChangeCountData(element)
            // The indent grows with each parent image and each depth level. With
            // parentsImagesDepth 1 and depth 2 it is 2*margin12 + imageSize + 2*margin20.
            val imageEndPadding = margin12 + (imageSize + margin12) * parentsImagesDepth + depth * margin20
            val model = ModifierItem(
                    hasImage = element.imageUri != null,
                    image = element.imageUri ?: "",
                    name = element.name,
                    composition = "",
                    hasModifiers = element.open,
                    canEditModifiers = isAddButtonVisible,
                    changeCountData = changeCount,
                    imageEndPadding = imageEndPadding,
            )

            (itemView as ModifierItemView).setData(model)
        }
    }
}
