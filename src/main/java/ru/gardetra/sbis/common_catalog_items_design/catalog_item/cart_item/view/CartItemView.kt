/*
 * Shows one cart position as a horizontal row built in code. The row holds the image, a weighted
 * text column, the struck-through base price and a ChangeCountView counter. All child views are
 * created once, and setData rebinds every field from a CartItem, so the view can be reused for
 * other positions. Subtitle, modifiers and base price all go through one helper. That helper hides
 * a view when its flag is off or its text is empty.
 */
package ru.gardetra.sbis.common_catalog_items_design.catalog_item.cart_item.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common_catalog_items_design.R
import ru.gardetra.sbis.common_catalog_items_design.catalog_item.CatalogItemModel
import ru.gardetra.sbis.common_catalog_items_design.catalog_item.cart_item.utils.CartItemSubtitlePositionType
import ru.gardetra.sbis.common_catalog_items_design.change_count.ChangeCountView
import ru.gardetra.sbis.common_catalog_items_design.ext.getSize

/**
 * Позиция корзины [CatalogItemModel.CartItem]: изображение, название с подзаголовком над или под
 * ним, модификаторы, цена без скидки и счётчик количества.
 */
class CartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val image = SimpleDraweeView(context).apply {
        // A light gray placeholder is shown in the image slot while no image is loaded.
        hierarchy.setPlaceholderImage(ColorDrawable(Color.LTGRAY))
    }
    private val topSubtitle = TextView(context)
    private val title = TextView(context)
    private val modifiers = TextView(context)
    private val bottomSubtitle = TextView(context)
    /**
     * The strike-through flag is added to the existing paint flags, so the base price is always
     * drawn crossed out.
     */
    private val basePrice = TextView(context).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    private val changeCount = ChangeCountView(context)

    init {
        id = R.id.common_catalog_items_design_catalog_item
        gravity = Gravity.CENTER_VERTICAL
        // IMAGE_SIZE and IMAGE_MARGIN are dp values converted to pixels for this screen.
        val imageSize = getSize(IMAGE_SIZE)
        addView(image, LayoutParams(imageSize, imageSize).apply { marginEnd = getSize(IMAGE_MARGIN) })
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            // Both subtitle views sit in the column, one above the title and one below it. setData
            // shows at most one of them.
            listOf(topSubtitle, title, modifiers, bottomSubtitle).forEach(::addView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(basePrice)
        addView(changeCount)
    }

    /** Показать позицию [model]. */
    fun setData(model: CatalogItemModel.CartItem) {
        image.visibility = if (model.isImageVisible) View.VISIBLE else View.GONE
        // A blank URL is passed as null instead of a blank string.
        image.setImageURI(model.imageUrl.takeIf { it.isNotBlank() })
        title.text = model.title
        // The subtitle text goes into both views, but only the one matching subtitlePosition is
        // shown. NONE hides both.
        topSubtitle.show(model.subtitle, model.subtitlePosition == CartItemSubtitlePositionType.TOP)
        bottomSubtitle.show(model.subtitle, model.subtitlePosition == CartItemSubtitlePositionType.BOTTOM)
        // Each modifier becomes one line: its title, then " × count" only when count is above 1,
        // then the floor-formatted price. For example, "Sauce" with count 2 gives "Sauce × 2"
        // followed by its price. An empty list hides the view.
        modifiers.show(
            model.modifiers.joinToString("\n") { modifier ->
                val count = if (modifier.count > 1) " × ${modifier.count}" else ""
                "${modifier.title}$count ${modifier.price.formatFloor()}"
            },
            model.modifiers.isNotEmpty()
        )
        basePrice.show(model.basePrice, model.isBasePriceVisible)
        changeCount.setData(model.changeCount)
    }

    private fun TextView.show(value: String, isVisible: Boolean) {
        text = value
        // The view is visible only when the flag is set and the text is non-empty. GONE also
        // removes it from the layout.
        visibility = if (isVisible && value.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private companion object {
        /**
         * Both sizes are in dp and are converted through getSize.
         */
        const val IMAGE_SIZE = 40
        const val IMAGE_MARGIN = 12
    }
}
