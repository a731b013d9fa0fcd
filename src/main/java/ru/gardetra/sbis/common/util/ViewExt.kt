package ru.gardetra.sbis.common.util

import android.view.View

/**
 * Показать view ([isNotGone] = true) или убрать её из разметки (GONE).
 */
fun View.setNotGone(isNotGone: Boolean) {
    visibility = if (isNotGone) View.VISIBLE else View.GONE
}
