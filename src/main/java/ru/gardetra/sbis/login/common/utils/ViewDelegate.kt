package ru.gardetra.sbis.login.common.utils

import android.os.Handler
import android.os.Looper

/** Показ сообщений экраном. */
interface ViewDelegate {

    fun showErrorMessage(errorMessage: String)

    fun showToastMessage(message: String?)
}

/** Выполнить [action] на главном потоке (сразу, если вызвано с него). */
fun runOnUi(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) action() else Handler(Looper.getMainLooper()).post(action)
}
