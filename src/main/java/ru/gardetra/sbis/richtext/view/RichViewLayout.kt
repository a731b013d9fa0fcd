/*
 * Frame layout that holds a single SbisTextView and hands text to it. The inner view uses
 * LinkMovementMethod, so links in Spanned text can be tapped.
 */
package ru.gardetra.sbis.richtext.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView

/**
 * Вью форматированного текста: ссылки в тексте кликабельны.
 */
class RichViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Вью текста. */
    val textView: TextView = SbisTextView(context).apply {
        movementMethod = LinkMovementMethod.getInstance()
    }

    init {
        // Added once in init: the text view matches the parent's width and wraps its content's
        // height.
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Показать текст [text]. */
    fun setText(text: CharSequence?) {
        // The text goes to the inner view unchanged. Null shows no text.
        textView.text = text
    }
}
