package ru.obnera.models.viewmodel

/** Диалог ошибки оформления заказа: текст [message] и пояснение для пользователя [userMessage]. */
data class ErrorDialog(val message: String, val userMessage: String)
