// Stand-in for the native core's CompanyType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Тип компании. */
enum class CompanyType {
    RESTAURANT,
    SALON,
    SHOP
}
