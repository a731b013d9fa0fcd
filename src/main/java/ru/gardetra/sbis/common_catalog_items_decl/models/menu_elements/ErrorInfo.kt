package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

/**
 * Ошибка операции с меню.
 *
 * @property errorCode код ошибки ядра (ordinal ExceptionCode)
 * @property userMessage сообщение для пользователя
 */
data class ErrorInfo(
    val errorCode: Int,
    val userMessage: String
)
