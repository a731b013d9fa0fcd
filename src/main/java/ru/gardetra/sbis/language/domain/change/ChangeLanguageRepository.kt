package ru.gardetra.sbis.language.domain.change

import ru.gardetra.sbis.language.data.Prefs

/**
 * Выбранный язык приложения.
 */
class ChangeLanguageRepository(private val prefs: Prefs) {

    /** Тег выбранного языка или null, если язык системный. */
    var language: String?
        get() = prefs.language
        set(value) {
            prefs.language = value
        }
}
