package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Тип каталога компании: меню ресторана, меню доставки, каталог магазина или услуги салона.
 * Порядок значений важен: тип передаётся между модулями порядковым номером.
 */
@Parcelize
enum class CatalogType : Parcelable {
    UNKNOWN,
    RESTAURANT_MENU,
    DELIVERY_MENU,
    SHOP_MENU,
    BEAUTY_SERVICES
}

/**
 * Тип оформления заказа по каталогу, null для неизвестного каталога.
 *
 * @param withPrinter заказ из-за стола (заказ уходит на принтер заведения), иначе для меню
 * ресторана — бронирование стола.
 */
fun CatalogType.toOrderFlowType(withPrinter: Boolean): OrderFlowType? = when (this) {
    CatalogType.RESTAURANT_MENU ->
        if (withPrinter) OrderFlowType.ORDER_FROM_TABLE else OrderFlowType.RESTAURANT_TABLE_RESERVING
    CatalogType.DELIVERY_MENU -> OrderFlowType.FOOD_DELIVERY
    CatalogType.SHOP_MENU -> OrderFlowType.SHOP_DELIVERY
    CatalogType.BEAUTY_SERVICES -> OrderFlowType.BEAUTY_SERVICE_BOOKING
    CatalogType.UNKNOWN -> null
}
