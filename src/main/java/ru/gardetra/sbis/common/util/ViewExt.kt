package ru.gardetra.sbis.common.util

import android.view.View

/**
 * Показать view ([isNotGone] = true) или убрать её из разметки (GONE).
 */
fun View.setNotGone(isNotGone: Boolean) {
    visibility = if (isNotGone) View.VISIBLE else View.GONE
}

/**
 * Показать view ([isNotInvisible] = true) или скрыть, оставив её место (INVISIBLE).
 */
fun View.setNotInvisible(isNotInvisible: Boolean) {
    visibility = if (isNotInvisible) View.VISIBLE else View.INVISIBLE
}
