package ru.gardetra.sbis.richtext.util

import android.text.Spanned
import android.text.style.ReplacementSpan

/**
 * Утилиты форматированного текста.
 */
object SpannableUtil {

    /** Пуст ли текст [text]: нет видимых символов и спанов, рисующих содержимое (картинок). */
    fun isEmptySpannable(text: CharSequence?): Boolean {
        if (text == null) return true
        if (text.isNotBlank()) return false
        return text !is Spanned || text.getSpans(0, text.length, ReplacementSpan::class.java).isEmpty()
    }
}
