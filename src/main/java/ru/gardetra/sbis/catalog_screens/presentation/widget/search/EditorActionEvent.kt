package ru.gardetra.sbis.catalog_screens.presentation.widget.search

import android.view.KeyEvent
import android.widget.TextView

/**
 * Действие клавиатуры [actionId] в поле [textView]; [event] - нажатие клавиши или null.
 */
data class EditorActionEvent(val textView: TextView, val actionId: Int, val event: KeyEvent?) {

    /** Действие клавиатуры, которое задано полю. */
    val imeOptions: Int get() = textView.imeOptions
}
