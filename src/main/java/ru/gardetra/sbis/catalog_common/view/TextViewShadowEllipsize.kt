/*
 * Single-line text view that cuts overflowing text at the end with an ellipsis; both settings are
 * applied once, at construction.
 */
package ru.gardetra.sbis.catalog_common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView

/**
 * Текст в одну строку, обрезаемый в конце.
 */
class TextViewShadowEllipsize @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SbisTextView(context, attrs) {

    init {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
