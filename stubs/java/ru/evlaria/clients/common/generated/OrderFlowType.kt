// Stand-in for the native core's OrderFlowType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Способ оформления заказа. */
enum class OrderFlowType {
    FOOD_DELIVERY,
    SHOP_DELIVERY,
    BEAUTY_SERVICE_BOOKING,
    RESTAURANT_TABLE_RESERVING,
    RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER,
    ORDER_FROM_TABLE,
    CERTIFICATE_PURCHASING,
    ABONNEMENT_PURCHASING
}
