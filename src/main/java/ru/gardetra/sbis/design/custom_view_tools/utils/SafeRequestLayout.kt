package ru.gardetra.sbis.design.custom_view_tools.utils

import android.view.View

/** Запрашивает разметку view; во время прохода разметки - после него, иначе запрос был бы потерян. */
fun View.safeRequestLayout() {
    if (isInLayout) post { requestLayout() } else requestLayout()
}
