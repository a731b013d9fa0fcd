/*
 * Builds a clickable horizontal row of a back-arrow text and a one-line folder title; both the
 * title property and setTitle write straight into the title text view.
 */
package ru.gardetra.sbis.design.breadcrumbs

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Текущая папка в навигации по папкам: стрелка возврата и название папки
 * (поле [R.id.breadcrumbs_title]).
 */
class CurrentFolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so it already exists when init adds it as the second child.
     */
    private val titleView = SbisTextView(context).apply {
        id = R.id.breadcrumbs_title
        maxLines = 1
    }

    /** Название папки. */
    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        addView(SbisTextView(context).apply {
            id = R.id.breadcrumbs_back_icon
            text = context.getString(DesignR.string.design_mobile_icon_arrow_back)
            // The right padding of the XS offset keeps a gap between the arrow and the title.
            setPadding(0, 0, Offset.XS.getDimenPx(context), 0)
        })
        addView(titleView)
    }

    /** Показывает название папки [title]. */
    fun setTitle(title: String) {
        // This assigns through the CharSequence? property setter, not through this method, so it
        // does not recurse.
        this.title = title
    }
}
