package ru.gardetra.sbis.login.common.data.storage

import android.content.Context
import javax.inject.Inject

/**
 * Когда и на какой адрес последний раз отправлен код подтверждения: по ним экран кода не даёт
 * запросить код повторно раньше времени, даже если его открыли заново.
 */
class PinCodePrefs @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences("auth_pin_code", Context.MODE_PRIVATE)

    fun saveSent(recipient: String, timeMillis: Long = System.currentTimeMillis()) {
        prefs.edit().putLong(recipient, timeMillis).apply()
    }

    /** Сколько секунд из [timeoutSec] осталось ждать до повторной отправки на [recipient]. */
    fun secondsLeft(recipient: String, timeoutSec: Int, now: Long = System.currentTimeMillis()): Int {
        val sent = prefs.getLong(recipient, 0L)
        return (timeoutSec - (now - sent) / 1000).coerceIn(0L, timeoutSec.toLong()).toInt()
    }
}
