// Stand-in for the native core's CompanyNavigationModuleType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Модуль главного экрана. */
enum class CompanyNavigationModuleType {
    CATALOG,
    ORDERS,
    CHATS,
    DELIVERY
}
