package ru.gardetra.sbis.language.domain.change

import ru.gardetra.sbis.language.data.Prefs

/**
 * Выбранный язык приложения.
 */
class ChangeLanguageRepository(private val prefs: Prefs) {

    /** Тег выбранного языка или null, если язык системный. */
    val language: String?
        get() = prefs.language
}
