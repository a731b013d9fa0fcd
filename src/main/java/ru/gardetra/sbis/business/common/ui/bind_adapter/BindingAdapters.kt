/*
 * Data-binding adapters for TextView: a breadcrumb path with search matches given a background
 * colour, and a text appearance set from a style resource.
 */
package ru.gardetra.sbis.business.common.ui.bind_adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.business.common.R
import ru.gardetra.sbis.business.common.ui.viewmodel.TextWithHighlights

/** Разделитель хлебных крошек. */
private const val BREAD_CRUMBS_SEPARATOR = " / "

/** Показать путь из хлебных крошек [breadCrumbs] через разделитель, с выделением найденного. */
@BindingAdapter("breadCrumbs")
fun TextView.setBreadCrumbs(breadCrumbs: List<TextWithHighlights>?) {
    // Built as one spannable, so highlight offsets must be shifted by where each crumb starts.
    val path = SpannableStringBuilder()
    val highlightColor = ContextCompat.getColor(context, R.color.business_common_search_highlight)
    // A null list leaves the text empty.
    breadCrumbs.orEmpty().forEachIndexed { index, crumb ->
        if (index > 0) path.append(BREAD_CRUMBS_SEPARATOR)
        val start = path.length
        path.append(crumb.text)
        crumb.highlights.forEach { range ->
            val from = start + range.first.coerceIn(0, crumb.text.length)
            val to = start + (range.last + 1).coerceIn(0, crumb.text.length)
            // Empty or inverted ranges after clamping are skipped.
            if (from < to) path.setSpan(BackgroundColorSpan(highlightColor), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    text = path
}

/** Применить стиль текста [style]; 0 оставляет текущий. */
@BindingAdapter("fontStyle")
fun TextView.setFontStyle(@StyleRes style: Int) {
    if (style != 0) TextViewCompat.setTextAppearance(this, style)
}
