// Stand-in for the native core's MenuListPriceType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Вид цен, по которым ядро отдаёт меню. */
enum class MenuListPriceType {
    /** Все цены */
    ALL,

    /** Цены каталога */
    CATALOG,

    /** Цены записи */
    BOOKING,

    /** Цены заказа за столик */
    ORDER_FROM_TABLE
}
