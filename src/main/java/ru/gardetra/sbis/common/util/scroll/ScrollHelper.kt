package ru.gardetra.sbis.common.util.scroll

/** Переводит прокрутку списков в события [ScrollEvent] для панелей экрана. */
interface ScrollHelper {

    /** Прокрутка списка на [dy] при общем смещении контента [computeVerticalScrollOffset]. */
    fun onScroll(dy: Int, computeVerticalScrollOffset: Int)

    /** Посылает событие прокрутки без самой прокрутки. */
    fun sendFakeScrollEvent(event: ScrollEvent)
}
