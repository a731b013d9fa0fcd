package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Тип потока оформления заказа. Порядок значений важен: тип передаётся между модулями порядковым
 * номером.
 */
@Parcelize
enum class OrderFlowType : Parcelable {
    FOOD_DELIVERY,
    SHOP_DELIVERY,
    BEAUTY_SERVICE_BOOKING,
    RESTAURANT_TABLE_RESERVING,
    RESTAURANT_TABLE_RESERVING_WITHOUT_PRE_ORDER,
    ORDER_FROM_TABLE,
    CERTIFICATE_PURCHASING,
    ABONNEMENT_PURCHASING
}

/** Тип потока заказа ядра. */
fun OrderFlowType.map(): ru.evlaria.clients.common.generated.OrderFlowType =
    ru.evlaria.clients.common.generated.OrderFlowType.valueOf(name)

/** Тип потока заказа по его порядковому номеру. */
fun Int.getFlowType(): OrderFlowType = OrderFlowType.entries[this]
