// Stand-in for the native core's CurrentOrderException binding (ru.evlaria.clients.common.generated):
// the order could not be created.
package ru.evlaria.clients.common.generated

/** Заказ не создан: [message] - причина для пользователя. */
class CurrentOrderException(message: String) : Exception(message)
