package ru.gardetra.sbis.videocall.data

import timber.log.Timber

/**
 * Обработчик необработанных исключений на время звонка: завершает звонок и передаёт исключение
 * обработчику [original], бывшему до звонка.
 */
class RtcUncaughtExceptionHandler(private val original: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        Timber.e(error, "Uncaught exception during a call")
        runCatching { WebRtcClient.INSTANCE.cleanupResources() }
        original?.uncaughtException(thread, error)
    }
}
