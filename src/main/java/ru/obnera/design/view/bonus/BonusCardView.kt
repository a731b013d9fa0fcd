/*
 * Shows a loyalty program card as a vertical title above a value, padded 12 dp on every side;
 * setData fills it from a BonusCardViewModel.
 */
package ru.obnera.design.view.bonus

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import ru.obnera.design.view.SabyClientsViewUtils

/**
 * Карточка программы лояльности: название и выгода.
 */
class BonusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val valueView = TextView(context)

    init {
        orientation = VERTICAL
        // Each side gets the same rounded pixel value from SabyClientsViewUtils.getDp.
        setPadding(SabyClientsViewUtils.getDp(PADDING_DP), SabyClientsViewUtils.getDp(PADDING_DP), SabyClientsViewUtils.getDp(PADDING_DP), SabyClientsViewUtils.getDp(PADDING_DP))
        addView(titleView)
        addView(valueView)
    }

    /** Показать программу [viewModel]; заглушка скрывает карточку. */
    fun setData(viewModel: BonusCardViewModel) {
        // A Stub hides the card and leaves the previous texts in place; only a Card sets both
        // texts and makes the card visible again.
        visibility = if (viewModel is BonusCardViewModel.Card) VISIBLE else GONE
        if (viewModel is BonusCardViewModel.Card) {
            titleView.text = viewModel.title
            valueView.text = viewModel.value
        }
    }

    private companion object {
        const val PADDING_DP = 12
    }
}
