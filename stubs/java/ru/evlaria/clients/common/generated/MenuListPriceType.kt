// Stand-in for the native core's MenuListPriceType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Вид цен меню. */
enum class MenuListPriceType {
    ALL,
    CATALOG,
    BOOKING,
    ORDER_FROM_TABLE
}
