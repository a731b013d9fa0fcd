package ru.gardetra.sbis.barcodereader.view

import android.os.SystemClock
import timber.log.Timber

/** Замер времени шага [method] экрана [tag]: от создания до [endTimestamp], в журнал. */
internal class PerformanceLogger(private val tag: String, private val method: String) {

    private val startedAt = SystemClock.elapsedRealtime()

    fun endTimestamp() {
        Timber.v("%s.%s: %d ms", tag, method, SystemClock.elapsedRealtime() - startedAt)
    }
}
