package ru.obnera.models.model

/**
 * Статус чека покупки.
 */
enum class ReceiptStatus {
    /** Чек получен. */
    RECEIVED,

    /** Чек ожидает получения. */
    PENDING,

    /** Чек не получен: не найден. */
    NOT_RECEIVED_NOT_FOUND
}
