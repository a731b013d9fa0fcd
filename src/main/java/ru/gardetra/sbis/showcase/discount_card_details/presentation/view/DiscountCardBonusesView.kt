/*
 * Text view that shows a card's bonus amount by putting the given string into the bonuses string
 * resource. Each setData call replaces the whole text.
 */
package ru.gardetra.sbis.showcase.discount_card_details.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.gardetra.sbis.showcase.discount_card_details.R

/**
 * Доступные бонусы карты.
 */
class DiscountCardBonusesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Показать сумму бонусов [value]. */
    fun setData(value: String) {
        text = resources.getString(R.string.discount_card_details_bonuses, value)
    }
}
