// Stand-in for the native core's binding: the error codes of the core's exceptions.
package ru.gardetra.sbis.model.generated

/** Код ошибки ядра. */
enum class ExceptionCode {
    EC_NETWORK,
    EC_RESOURCE_FORBIDDEN
}
