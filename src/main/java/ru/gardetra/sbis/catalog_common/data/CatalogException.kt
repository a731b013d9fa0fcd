package ru.gardetra.sbis.catalog_common.data

/**
 * Ошибка каталога, пришедшая из ядра.
 *
 * @property userMessage сообщение для пользователя
 * @param message сообщение для разработчика
 * @param cause исходное исключение
 */
class CatalogException(
    val userMessage: String,
    message: String?,
    cause: Throwable?
) : Exception(message, cause)
