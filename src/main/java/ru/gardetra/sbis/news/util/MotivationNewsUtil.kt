package ru.gardetra.sbis.news.util

import android.graphics.Color
import ru.gardetra.sbis.design.topNavigation.view.SbisTopNavigationView
import ru.gardetra.sbis.news.view.NewsTitleView

/** Оформление мотивационных новостей. */
object MotivationNewsUtil {

    /** Цвет мотивационной новости: зелёный - поощрение, красный - взыскание. */
    fun color(isPositive: Boolean): Int = if (isPositive) Color.rgb(0x2E, 0x7D, 0x32) else Color.rgb(0xC6, 0x28, 0x28)

    /** Шапка [toolbar] окрашивается в цвет события, заголовок [titleView] - белым поверх неё. */
    fun stylizeTranslucentToolbar(toolbar: SbisTopNavigationView, titleView: NewsTitleView, isPositive: Boolean) {
        toolbar.setBackgroundColor(color(isPositive))
        titleView.titleTextView.setTextColor(Color.WHITE)
    }
}
