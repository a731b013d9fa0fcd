/*
 * A horizontal bar with a back arrow and a single-line title. setViewModel copies the current name
 * into the title once and sends back-arrow clicks to the given state.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState
import ru.gardetra.sbis.design.R as DesignR

/**
 * Шапка экрана номенклатуры: кнопка «Назад» и название номенклатуры.
 */
class NomenclatureToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The back control is a TextView whose text is the design arrow string, at the same text size
     * as the title.
     */
    private val back = TextView(context).apply {
        text = context.getString(DesignR.string.design_mobile_android_arrow)
        textSize = TEXT_SIZE
    }

    /** Название номенклатуры. */
    val title = TextView(context).apply {
        textSize = TEXT_SIZE
        maxLines = 1
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 12 dp to pixels; at density 2.0 this gives 24 px, and fractions are dropped by
        // toInt.
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(back)
        // Zero width with weight 1 lets the title take all width left after the arrow, set off
        // from it by the same padding.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = padding })
    }

    /** Показывать название номенклатуры [viewModel]; «Назад» передаётся ему. */
    fun setViewModel(viewModel: NomenclatureViewState?) {
        // The name is read once, so later changes to the observable name are not shown until
        // setViewModel is called again; a null state clears the title.
        title.text = viewModel?.name?.get()
        // Each call replaces the click listener; with a null state a click does nothing.
        back.setOnClickListener { viewModel?.onClickBack() }
    }

    private companion object {
        const val TEXT_SIZE = 20f
        const val PADDING_DP = 12
    }
}
