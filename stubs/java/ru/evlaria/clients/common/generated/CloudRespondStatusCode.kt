// Stand-in for the native core's CloudRespondStatusCode enum (binding ru.evlaria.clients.common.generated):
// the core reports a cloud error by its ordinal.
package ru.evlaria.clients.common.generated

/** Результат ответа облака. */
enum class CloudRespondStatusCode {
    /** Успешный ответ */
    SUCCESS,

    /** Нет сети */
    NETWORK_ERROR,

    /** Сервис недоступен */
    SERVICE_UNAVALIABLE
}
