package ru.gardetra.sbis.design.view.input.utils

import android.text.TextWatcher
import android.widget.TextView

/**
 * Подписывает [first] на изменения текста [view] так, чтобы он вызывался раньше [second]:
 * поле вызывает слушателей в порядке добавления.
 */
fun addFirstListenerBeforeSecondListener(view: TextView, first: TextWatcher, second: TextWatcher) {
    view.removeTextChangedListener(second)
    view.addTextChangedListener(first)
    view.addTextChangedListener(second)
}
