package ru.gardetra.sbis.design.text_span.util

import android.text.Spannable

/** Применить [span] ко всему тексту. */
fun Spannable.fullSpan(span: Any) {
    setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
