/*
 * Sets a typeface on text for both drawing and measuring. A null typeface leaves the paint
 * unchanged.
 */
package ru.gardetra.sbis.design.text_span.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Спан, задающий тексту шрифт [typeface]; без шрифта текст остаётся прежним.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    /**
     * Drawing and measuring both go through apply, so measured widths match the drawn glyphs.
     */
    override fun updateDrawState(paint: TextPaint) = apply(paint)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: TextPaint) {
        typeface?.let { paint.typeface = it }
    }
}
