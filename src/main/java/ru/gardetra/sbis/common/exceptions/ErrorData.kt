package ru.gardetra.sbis.common.exceptions

/** Ошибка для показа: сообщение и содержимое для экрана. */
data class ErrorData<T>(
    val message: String,
    val content: T
)
