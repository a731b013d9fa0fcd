// Stand-in for the native core's AddReceiptException binding (ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Ошибка добавления чека: причина, текст для пользователя и составной id уже добавленной покупки.
 */
class AddReceiptException(
    val errorStatus: AddReceiptExceptionStatusCode,
    val errorUserMessage: String,
    val purchaseCombinedId: String?
) : Exception(errorUserMessage)
