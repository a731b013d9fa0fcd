// Stand-in for the native core's CompanyErrorCode enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Ошибка чтения компании. */
enum class CompanyErrorCode {
    /** Компании нет или она не опубликована. */
    NOT_FOUND,

    /** Нет сети. */
    NETWORK_ERROR
}
