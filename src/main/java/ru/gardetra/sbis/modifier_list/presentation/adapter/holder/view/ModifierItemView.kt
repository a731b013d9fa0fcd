/*
 * Lays out one modifier row in code: a text column with the name and price, then minus, count and
 * plus controls of fixed size. setData copies every field from the item's ChangeCount and wires
 * both buttons to its callbacks.
 */
package ru.gardetra.sbis.modifier_list.presentation.adapter.holder.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.modifier_list.R

/**
 * Строка модификатора: название и цена, кнопки «−» и «+» с количеством между ними.
 */
class ModifierItemView(context: Context) : LinearLayout(context) {

    private val name = TextView(context).apply { id = R.id.modifier_list_modifier_item_name_id }
    private val price = TextView(context).apply { id = R.id.modifier_list_modifier_item_subtitle_id }
    private val decrease = button(MINUS)
    private val count = TextView(context)
    private val increase = button("")

    init {
        id = R.id.modifier_list_modifier_item_id
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The minimum height is given in dp and converted to pixels; for example, 48 dp at density
        // 3.0 is 144 px.
        minimumHeight = (MIN_HEIGHT_DP * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(name)
            addView(price)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(decrease)
        addView(count)
        addView(increase)
    }

    /** Показать строку [item]. */
    fun setData(item: ModifierItem) {
        val change = item.changeCountData
        // The same value pads both the start and the end of the row.
        setPaddingRelative(item.imageEndPadding, 0, item.imageEndPadding, 0)
        name.text = item.name
        price.text = change.price
        price.visibility = visibleIf(change.isPriceVisible)
        decrease.visibility = visibleIf(change.decrementButtonIsVisible)
        decrease.setOnClickListener { change.onDecrementButtonClick() }
        count.text = change.count
        // The count is shown only while the increment button is activated, not by a flag of its
        // own.
        count.visibility = visibleIf(change.isIncrementButtonActivated)
        increase.text = change.incrementButtonText
        increase.visibility = visibleIf(change.incrementButtonIsVisible)
        increase.isActivated = change.isIncrementButtonActivated
        // When no color resource is given, the text color is left unchanged, so a reused view
        // keeps the color from an earlier bind.
        change.incrementButtonTextColorRes?.let { increase.setTextColor(ContextCompat.getColor(context, it)) }
        // A background of 0 is fully transparent, which removes the highlight of an earlier bind.
        increase.setBackgroundColor(if (change.isIncrementButtonActivated) ACTIVE_COLOR else 0)
        increase.setOnClickListener { change.onIncrementButtonClick() }
    }

    private fun button(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = BUTTON_TEXT_SIZE
        // Buttons are square; 40 dp at density 2.0 gives 80 × 80 px, and textSize is in sp.
        val size = (BUTTON_DP * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    private companion object {
        const val MINUS = "\u2212"
        const val MIN_HEIGHT_DP = 48
        const val BUTTON_DP = 40
        const val BUTTON_TEXT_SIZE = 20f
        const val ACTIVE_COLOR = 0xFF4A90D9.toInt()
    }
}
