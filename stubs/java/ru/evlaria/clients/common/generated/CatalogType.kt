// Stand-in for the native core's CatalogType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Каталог компании. */
enum class CatalogType {
    RESTAURANT_MENU,
    DELIVERY_MENU,
    SHOP_MENU,
    BEAUTY_SERVICES,
    UNKNOWN
}
