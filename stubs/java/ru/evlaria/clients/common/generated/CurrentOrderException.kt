// Stand-in for the native core's CurrentOrderException binding (ru.evlaria.clients.common.generated):
// the order could not be created.
package ru.evlaria.clients.common.generated

/** Заказ не создан: [errorStatus] - причина, [errorUserMessage] - текст для пользователя. */
class CurrentOrderException(
    val errorStatus: CurrentOrderExceptionStatusCode,
    val errorMessage: String,
    val errorUserMessage: String = errorMessage
) : Exception(errorMessage)
