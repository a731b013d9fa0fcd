/*
 * Text view whose LinkMovementMethod makes URLSpan links in Spanned text respond to taps.
 */
package ru.gardetra.sbis.richtext.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Текст с форматированием (Spanned): ссылки в нём нажимаются.
 */
open class RichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set in init, so every constructor overload, XML inflation included, gets link handling.
     */
    init {
        movementMethod = LinkMovementMethod.getInstance()
    }
}
