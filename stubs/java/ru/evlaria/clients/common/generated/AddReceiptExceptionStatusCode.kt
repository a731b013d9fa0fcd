// Stand-in for the native core's AddReceiptExceptionStatusCode binding (ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Причина ошибки добавления чека.
 */
enum class AddReceiptExceptionStatusCode {
    /** Чек уже добавлен. */
    RECEIPT_DUPLICATE
}
