package ru.gardetra.sbis.common.util

import ru.gardetra.sbis.common.BuildConfig
import timber.log.Timber

/**
 * Ошибка, которая не должна ронять приложение у пользователя: в отладочной сборке бросается,
 * в релизной только пишется в лог.
 */
fun Throwable.safeThrow() {
    if (BuildConfig.DEBUG) throw this
    Timber.e(this)
}

/** См. [Throwable.safeThrow]. */
@JvmName("safeThrowOf")
fun safeThrow(throwable: Throwable) = throwable.safeThrow()

/** См. [Throwable.safeThrow]; [message] пишется в лог вместе с ошибкой. */
fun safeThrow(message: String, throwable: Throwable) {
    if (BuildConfig.DEBUG) throw IllegalStateException(message, throwable)
    Timber.e(throwable, message)
}
