/*
 * Main-thread countdown. start reports the count at once, then once per second down to zero; stop
 * or a new start cancels the pending tick.
 */
package ru.gardetra.sbis.login.common.utils

import android.os.Handler
import android.os.Looper

/** Посекундный обратный отсчёт на главном потоке: [onTick] получает оставшиеся секунды до 0. */
class SecondsTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(seconds: Int, onTick: (Int) -> Unit) {
        stop()
        var left = seconds
        tick = object : Runnable {
            override fun run() {
                onTick(left)
                // The post-decrement means start(2) reports 2, 1, 0 and then stops posting.
                if (left-- > 0) handler.postDelayed(this, 1000L) else tick = null
            }
        }.also { it.run() }
    }

    fun stop() {
        tick?.let(handler::removeCallbacks)
        tick = null
    }
}
