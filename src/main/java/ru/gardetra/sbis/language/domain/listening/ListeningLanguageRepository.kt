package ru.gardetra.sbis.language.domain.listening

import ru.gardetra.sbis.language.data.Prefs

/**
 * Язык приложения для слушателей его смены.
 */
class ListeningLanguageRepository(private val prefs: Prefs)
