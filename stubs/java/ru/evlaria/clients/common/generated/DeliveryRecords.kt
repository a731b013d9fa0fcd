// Stand-in for the native core's delivery records (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

import java.math.BigDecimal

/** Способ получения заказа. */
enum class DeliveryType { COURIER, SELF_PICKED }

/** Адрес доставки [address] с координатами, null - неизвестны. */
class DeliveryAddress(var address: String, var latitude: Double?, var longitude: Double?)

/** Цена доставки [price], порог бесплатной доставки и минимальная сумма заказа. */
class DeliveryPrice(var price: BigDecimal, var priceForFreeDelivery: BigDecimal, var minimumDeliveryPrice: BigDecimal)
