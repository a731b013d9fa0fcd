/*
 * Turns raw scroll deltas into direction events pushed into a subject. State is kept between calls
 * as the distance summed in the current direction and the last event sent.
 */
package ru.gardetra.sbis.common.util.scroll

import io.reactivex.subjects.PublishSubject

/**
 * [ScrollHelper], который считает прокрутку вниз/вверх после накопления [threshold] пикселей
 * в одну сторону; у самого верха контента всегда шлёт [ScrollEvent.SCROLL_UP].
 */
class ScrollHelperImpl(private val threshold: Float) : ScrollHelper {

    private val events = PublishSubject.create<ScrollEvent>()
    private var accumulated = 0
    private var last: ScrollEvent? = null

    override fun onScroll(dy: Int, computeVerticalScrollOffset: Int) {
        if (dy == 0) return
        // A change of direction restarts the sum: with a threshold of 50 and a sum of 30, a dy of
        // -10 gives -10, not 20.
        accumulated = if ((accumulated > 0) == (dy > 0)) accumulated + dy else dy
        val event = when {
            computeVerticalScrollOffset <= 0 -> ScrollEvent.SCROLL_UP
            accumulated > threshold -> ScrollEvent.SCROLL_DOWN
            accumulated < -threshold -> ScrollEvent.SCROLL_UP
            else -> return
        }
        // Repeats are dropped, so only changes of direction are sent.
        if (event != last) {
            last = event
            events.onNext(event)
        }
    }

    override fun sendFakeScrollEvent(event: ScrollEvent) {
        // Storing the matching real direction means a following real scroll that way is not sent
        // again.
        last = if (event == ScrollEvent.SCROLL_DOWN_FAKE) ScrollEvent.SCROLL_DOWN else ScrollEvent.SCROLL_UP
        accumulated = 0
        events.onNext(event)
    }
}
