package ru.gardetra.sbis.language.data

import android.content.Context
import javax.inject.Inject

/**
 * Настройки языка приложения.
 */
class Prefs @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Выбранный язык (тег BCP 47, например `en`) или null, если язык системный. */
    var language: String?
        get() = preferences.getString(KEY_LANGUAGE, null)
        set(value) = preferences.edit().putString(KEY_LANGUAGE, value).apply()

    private companion object {
        const val PREFS_NAME = "language_prefs"
        const val KEY_LANGUAGE = "language"
    }
}
