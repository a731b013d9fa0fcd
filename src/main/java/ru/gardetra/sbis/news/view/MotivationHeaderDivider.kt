package ru.gardetra.sbis.news.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.gardetra.sbis.news.util.MotivationNewsUtil

/** Полоса под шапкой мотивационной новости в цвете события. */
class MotivationHeaderDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** Событие поощрения (иначе - взыскания). */
    var isPositive: Boolean = true
        set(value) {
            field = value
            setBackgroundColor(MotivationNewsUtil.color(value))
        }
}
