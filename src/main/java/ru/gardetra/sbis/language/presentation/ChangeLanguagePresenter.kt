package ru.gardetra.sbis.language.presentation

import ru.gardetra.sbis.language.domain.change.LanguageInteractor

/**
 * Презентер панели смены языка.
 *
 * @param demoApplication название приложения, которое показывает панель.
 * @param interactor применение выбранного языка.
 * @param withEnabled показывать ли признак включённого языка.
 */
class ChangeLanguagePresenter(
    private val demoApplication: String,
    private val interactor: LanguageInteractor,
    private val withEnabled: Boolean,
)
