/*
 * Rebuilds a row of one-line text views from a list of crumbs and puts a separator text view
 * between neighbouring crumbs.
 */
package ru.gardetra.sbis.design.breadcrumbs.breadcrumbs

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model.BreadCrumb
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView

/**
 * Хлебные крошки: путь по папкам в одну строку, элементы через разделитель.
 */
class BreadCrumbsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Показать путь [items]; у каждого элемента описание доступности - его название. */
    fun setItems(items: List<BreadCrumb>) {
        // Old crumbs are cleared first, so each call replaces the path; an empty list leaves the
        // row empty.
        removeAllViews()
        items.forEachIndexed { index, item ->
            if (index > 0) {
                // The separator goes before every item except the first, so three crumbs give five
                // views: A / B / C.
                addView(SbisTextView(context).apply { text = SEPARATOR })
            }
            addView(
                SbisTextView(context).apply {
                    text = item.title
                    contentDescription = item.title
                    maxLines = 1
                    // Long titles are cut at the end with an ellipsis instead of wrapping.
                    ellipsize = TextUtils.TruncateAt.END
                }
            )
        }
    }

    private companion object {
        const val SEPARATOR = " / "
    }
}
