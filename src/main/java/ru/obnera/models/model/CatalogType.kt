package ru.obnera.models.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.common_catalog_items_decl.models.compilation.CompilationType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType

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

/** Тип каталога по его порядковому номеру. */
fun Int.getCatalogType(): CatalogType = CatalogType.entries[this]

/** См. [Int.getCatalogType]. */
@JvmName("catalogTypeOf")
fun getCatalogType(ordinal: Int): CatalogType = ordinal.getCatalogType()

/** Цены, по которым показывается каталог: услуги салона — по ценам записи, неизвестный — все. */
fun CatalogType.toPriceType(): MenuListPriceType = when (this) {
    CatalogType.BEAUTY_SERVICES -> MenuListPriceType.BOOKING
    CatalogType.UNKNOWN -> MenuListPriceType.ALL
    else -> MenuListPriceType.CATALOG
}

/** См. [CatalogType.toPriceType]. */
@JvmName("priceTypeOf")
fun toPriceType(catalogType: CatalogType): MenuListPriceType = catalogType.toPriceType()

/** Подборки каталога: услуги салона — подборки записи, остальные — подборки каталога. */
fun CatalogType.toCompilationType(): CompilationType = when (this) {
    CatalogType.BEAUTY_SERVICES -> CompilationType.BOOKING
    else -> CompilationType.CATALOG
}

/** Заголовок экрана каталога этого типа. */
fun CatalogType.getTitleResId(): Int = when (this) {
    CatalogType.BEAUTY_SERVICES -> ru.obnera.models.R.string.obnera_models_catalog_title_services
    CatalogType.SHOP_MENU -> ru.obnera.models.R.string.obnera_models_catalog_title_catalog
    CatalogType.DELIVERY_MENU -> ru.obnera.models.R.string.obnera_models_catalog_title_delivery
    CatalogType.RESTAURANT_MENU, CatalogType.UNKNOWN -> ru.obnera.models.R.string.obnera_models_catalog_title_menu
}

/** Каталог компании типа [companyType] для цен [this]: цены записи - услуги салона. */
fun MenuListPriceType.toCatalogType(companyType: CompanyType): CatalogType = when {
    this == MenuListPriceType.BOOKING -> CatalogType.BEAUTY_SERVICES
    companyType == CompanyType.SALON -> CatalogType.BEAUTY_SERVICES
    companyType == CompanyType.SHOP -> CatalogType.SHOP_MENU
    else -> CatalogType.RESTAURANT_MENU
}
