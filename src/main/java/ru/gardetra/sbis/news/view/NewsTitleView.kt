/*
 * Vertical layout with a title above a subtitle; setTitles fills both and hides the subtitle when
 * it is null or empty.
 */
package ru.gardetra.sbis.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

/** Заголовок шапки новости: канал и подзаголовок. */
class NewsTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Public; MotivationNewsUtil sets this view's text color directly.
     */
    val titleTextView = TextView(context)
    private val subtitleTextView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleTextView)
        addView(subtitleTextView)
    }

    /** Показать заголовок [title] и подзаголовок [subtitle]. */
    fun setTitles(title: String?, subtitle: String?) {
        titleTextView.text = title
        subtitleTextView.text = subtitle
        // A hidden subtitle takes no space, so only the title is left in the layout.
        subtitleTextView.isVisible = !subtitle.isNullOrEmpty()
    }

    fun setTitleStyle(@StyleRes style: Int) = TextViewCompat.setTextAppearance(titleTextView, style)

    fun setTitleOnClickListener(listener: View.OnClickListener) = titleTextView.setOnClickListener(listener)
}
