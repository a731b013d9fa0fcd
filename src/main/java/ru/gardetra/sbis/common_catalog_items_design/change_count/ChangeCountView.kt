/*
 * Displays a quantity counter as a horizontal row built in code: price, decrement button, count
 * and increment button. setData applies a ChangeCount each time it is called. It rebinds the
 * texts, visibility, the enabled and activated states, and the click callbacks. This lets one view
 * follow a changing model.
 */
package ru.gardetra.sbis.common_catalog_items_design.change_count

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Счётчик количества позиции [ChangeCount]: цена, кнопка уменьшения, количество и кнопка увеличения.
 */
class ChangeCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val price = TextView(context)
    private val decrement = button("−")
    /**
     * minEms keeps the count at least two ems wide, so a short number still takes a steady width.
     */
    private val count = TextView(context).apply { gravity = Gravity.CENTER; minEms = 2 }
    private val increment = button("+")
    /**
     * The default increment colours are saved before any bind. A model without a colour resource
     * can then restore them after an earlier model changed them.
     */
    private val incrementDefaultTextColors = increment.textColors

    init {
        gravity = Gravity.CENTER_VERTICAL
        listOf(price, decrement, count, increment).forEach(::addView)
    }

    /** Показать счётчик [changeCount]. */
    fun setData(changeCount: ChangeCount) {
        price.text = changeCount.price
        price.visibility = if (changeCount.isPriceVisible) View.VISIBLE else View.GONE
        count.text = changeCount.count
        decrement.visibility = if (changeCount.decrementButtonIsVisible) View.VISIBLE else View.GONE
        decrement.isEnabled = changeCount.isDecrementButtonEnabled
        decrement.setOnClickListener { changeCount.onDecrementButtonClick() }
        increment.visibility = if (changeCount.incrementButtonIsVisible) View.VISIBLE else View.GONE
        // A null text falls back to "+", the same symbol set at creation.
        increment.text = changeCount.incrementButtonText ?: "+"
        // A given resource colour is applied. Otherwise the saved default colours are restored, so
        // a colour from the previous bind does not carry over.
        changeCount.incrementButtonTextColorRes?.let { increment.setTextColor(ContextCompat.getColor(context, it)) }
            ?: increment.setTextColor(incrementDefaultTextColors)
        increment.isActivated = changeCount.isIncrementButtonActivated
        increment.setOnClickListener { changeCount.onIncrementButtonClick() }
    }

    private fun button(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        // BUTTON_SIZE_DP is converted to pixels and truncated. For example, a density of 2.0 gives
        // a square button 72 px wide.
        val size = (resources.displayMetrics.density * BUTTON_SIZE_DP).toInt()
        layoutParams = LayoutParams(size, size)
    }

    private companion object {
        const val BUTTON_SIZE_DP = 36
    }
}
