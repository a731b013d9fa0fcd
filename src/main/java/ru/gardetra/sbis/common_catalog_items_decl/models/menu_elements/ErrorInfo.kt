package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import ru.gardetra.sbis.model.generated.ExceptionCode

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

/** Ошибка из-за отсутствия сети. */
fun ErrorInfo.isNetworkError(): Boolean = errorCode == ExceptionCode.EC_NETWORK.ordinal
