/*
 * Logs any throwable passed to it as a Timber warning, usable as an error callback.
 */
package ru.gardetra.sbis.showcase.payment_settings.presentation.presenter

import timber.log.Timber

/**
 * Логирует ошибку как предупреждение.
 */

internal object AttachNineErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w(e)
    }
}
