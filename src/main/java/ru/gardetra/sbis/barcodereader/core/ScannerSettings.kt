/*
 * Keeps the scanner's flash option in a private preferences file. Every read goes to the
 * preferences and defaults to off, and the process shares one lazily built instance.
 */
package ru.gardetra.sbis.barcodereader.core

import android.content.Context
import android.content.SharedPreferences

/**
 * Настройки сканера, сохраняемые между запусками.
 */
class ScannerSettings private constructor(private val prefs: SharedPreferences) {

    /** Библиотеки распознавания кодов. */
    enum class ScannerType { MLKIT, ZXING }

    /** Включать ли вспышку при открытии сканера. */
    val useFlash: Boolean get() = prefs.getBoolean(USE_FLASH, false)

    fun setUseFlash(useFlash: Boolean) = prefs.edit().putBoolean(USE_FLASH, useFlash).apply()

    companion object {
        private const val USE_FLASH = "use_flash"

        @Volatile
        private var instance: ScannerSettings? = null

        // The volatile read skips the lock once the instance is built, and the second check inside
        // the lock stops two racing threads from building two instances.
        fun getInstance(appContext: Context): ScannerSettings = instance ?: synchronized(this) {
            instance ?: ScannerSettings(appContext.getSharedPreferences("barcodereader_settings", Context.MODE_PRIVATE))
                .also { instance = it }
        }
    }
}
