// Stand-in for the native core's CompanyCharacteristicType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Вид характеристики компании. */
enum class CompanyCharacteristicType {
    /** Особенность компании */
    FEATURE,

    /** Услуга компании */
    SERVICE
}
