package ru.gardetra.sbis.catalog.domain

/**
 * Поставщик текста ошибки для пользователя.
 */
interface CatalogErrorMessageProvider {

    /** Текст ошибки [throwable] для показа пользователю. */
    fun provideMessage(throwable: Throwable): String
}
