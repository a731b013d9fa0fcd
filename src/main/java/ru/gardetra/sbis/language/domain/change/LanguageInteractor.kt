package ru.gardetra.sbis.language.domain.change

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Применение выбранного языка приложения.
 */
class LanguageInteractor(private val repository: ChangeLanguageRepository) {

    /** Выбранный язык (тег) или null, если язык системный; применяется при следующем запуске. */
    var language: String? by repository::language

    /**
     * Применить выбранный язык к ресурсам [context] с конфигурацией [config] и вернуть контекст
     * с этим языком. Если язык системный, [context] возвращается без изменений.
     */
    fun updateResources(context: Context, config: Configuration): Context {
        val language = repository.language ?: return context
        val locale = Locale.forLanguageTag(language)
        Locale.setDefault(locale)
        val localized = Configuration(config).apply { setLocale(locale) }
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(localized, context.resources.displayMetrics)
        return context.createConfigurationContext(localized)
    }
}
