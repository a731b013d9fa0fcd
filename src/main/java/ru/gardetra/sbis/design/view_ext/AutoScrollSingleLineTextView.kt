/*
 * A text view that stays on one line and scrolls text that doesn't fit as a marquee.
 */
package ru.gardetra.sbis.design.view_ext

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Однострочный текст, который прокручивается бегущей строкой, если не помещается.
 */
class AutoScrollSingleLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * A repeat limit of -1 makes the marquee loop forever, and a TextView marquee only runs while
     * the view is selected, so isSelected starts it without focus.
     */
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }
}
