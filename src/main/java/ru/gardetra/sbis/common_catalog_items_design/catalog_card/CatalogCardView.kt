/*
 * Lays out a catalog card as a horizontal row built in code. The image is at the start, followed
 * by a weighted vertical column with the title, the description and a counter row. The counter row
 * holds price, minus, count and plus. All child views are created once in init. setData applies
 * the card's style sizes and paddings on every bind and rebinds the texts and the counter, so the
 * same view can show another card.
 */
package ru.gardetra.sbis.common_catalog_items_design.catalog_card

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.drawable.ScalingUtils
import ru.gardetra.sbis.common_catalog_items_design.R
import ru.gardetra.sbis.design.view_ext.Source
import ru.gardetra.sbis.design.view_ext.setImage
import ru.gardetra.sbis.fresco_view.ShapedDraweeView

/**
 * Карточка позиции каталога строкой: изображение слева; название, описание и счётчик справа.
 * Счётчик: цена, «−», количество, «+».
 */
class CatalogCardView(context: Context) : LinearLayout(context) {

    private val imageView = ShapedDraweeView(context)
    private val titleView = TextView(context)
    private val descriptionView = TextView(context)
    private val price = TextView(context)
    private val minus = TextView(context).apply { setText(R.string.common_catalog_items_design_card_minus) }
    private val count = TextView(context)
    private val plus = TextView(context).apply { setText(R.string.common_catalog_items_design_card_plus) }

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        val counter = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        listOf(price, minus, count, plus).forEach {
            // Every counter part, including the last one (plus), gets COUNTER_GAP pixels of end
            // padding.
            it.setPadding(0, 0, COUNTER_GAP, 0)
            counter.addView(it)
        }
        texts.addView(titleView)
        texts.addView(descriptionView)
        texts.addView(counter)
        addView(imageView)
        // Zero width with weight 1 lets the text column take all the width the image leaves.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Показать карточку [card]. */
    fun setData(card: CatalogCard) = with(card) {
        // The card size is set on every bind because it comes from the card's style. MatchParent
        // maps to MATCH_PARENT, and Size maps to its pixel value.
        this@CatalogCardView.layoutParams = ViewGroup.LayoutParams(style.width.toPx(), style.height.toPx())
        // The image slot is a square whose side is imageMaxHeight pixels.
        imageView.layoutParams = LayoutParams(style.imageMaxHeight, style.imageMaxHeight)
        style.imagePadding.let { imageView.setPadding(it.start, it.top, it.end, it.bottom) }
        imageView.setImage(source = Source.Image(image), scaleType = ScalingUtils.ScaleType.CENTER_CROP)
        // The unit follows a comma. For example, title "Tea" with unit "cup" gives "Tea, cup". An
        // empty unit leaves the title unchanged.
        titleView.text = if (unit.isEmpty()) title else "$title, $unit"
        titleView.typeface = style.mediumTypeface
        style.titlePadding.let { titleView.setPadding(it.start, it.top, it.end, it.bottom) }
        descriptionView.text = description
        // An empty description is hidden, so it takes no space in the column.
        descriptionView.isVisible = description.isNotEmpty()
        style.descriptionPadding.let { descriptionView.setPadding(it.start, it.top, it.end, it.bottom) }
        bindCounter(countChange)
    }

    /**
     * An empty price or count hides that view. The plus view's activated state is taken from the
     * model's addButtonActivated.
     */
    private fun bindCounter(change: ru.gardetra.sbis.common_catalog_items_design.collection_change_count.CollectionChangeCount) {
        price.text = change.price
        price.isVisible = change.price.isNotEmpty()
        count.text = change.count
        count.isVisible = change.count.isNotEmpty()
        plus.isVisible = change.addButtonVisible
        plus.isActivated = change.addButtonActivated
        minus.isVisible = change.removeButtonVisible
        // Listeners are replaced on every bind, so clicks call the callbacks of the card bound
        // last. Each click also checks the visibility flag captured at that bind.
        plus.setOnClickListener { if (change.addButtonVisible) change.onAddButtonClick() }
        minus.setOnClickListener { if (change.removeButtonVisible) change.onRemoveButtonClick() }
    }

    private fun CatalogCardSize.toPx() = when (this) {
        CatalogCardSize.MatchParent -> ViewGroup.LayoutParams.MATCH_PARENT
        is CatalogCardSize.Size -> size
    }

    private companion object {
        /**
         * This gap is used as raw pixels and is not converted from dp.
         */
        const val COUNTER_GAP = 24
    }
}
