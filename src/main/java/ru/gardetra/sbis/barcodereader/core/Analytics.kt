/*
 * Logs how long one image decode took: onStartDecodeImage stores the scanner type and a monotonic
 * start time, and onEndDecodeImage logs the difference in milliseconds.
 */
package ru.gardetra.sbis.barcodereader.core

import android.content.Context
import android.os.SystemClock
import timber.log.Timber

/**
 * Замеры распознавания кодов на снимках: от начала до результата, в журнал.
 */
class Analytics private constructor() {

    /**
     * One shared start: a start at 1000 ms and an end at 1250 ms logs 250 ms.
     */
    private var decodeStartedAt = 0L
    private var scannerType: ScannerSettings.ScannerType? = null

    fun onStartDecodeImage(scannerType: ScannerSettings.ScannerType) {
        this.scannerType = scannerType
        decodeStartedAt = SystemClock.elapsedRealtime()
    }

    fun onEndDecodeImage() {
        Timber.d("Image decoded by %s in %d ms", scannerType, SystemClock.elapsedRealtime() - decodeStartedAt)
    }

    companion object {
        private val instance by lazy { Analytics() }

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(appContext: Context): Analytics = instance
    }
}
