package ru.gardetra.sbis.language.presentation

import java.util.Locale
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
) {

    /** Языки приложения: тег и название на этом языке. */
    val languages: List<Pair<String, String>> = LANGUAGES.map { tag ->
        val locale = Locale.forLanguageTag(tag)
        tag to locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }

    /** Отмечен ли [tag] как включённый язык. */
    fun isEnabled(tag: String): Boolean =
        withEnabled && tag == (interactor.language ?: Locale.getDefault().language)

    /**
     * Выбрать язык [tag]. Возвращает название приложения для панели «язык изменён», или null, если
     * этот язык уже включён и перезапуск не нужен.
     */
    fun select(tag: String): String? {
        if (tag == (interactor.language ?: Locale.getDefault().language)) return null
        interactor.language = tag
        return demoApplication
    }

    private companion object {
        val LANGUAGES = listOf("ru", "en")
    }
}
