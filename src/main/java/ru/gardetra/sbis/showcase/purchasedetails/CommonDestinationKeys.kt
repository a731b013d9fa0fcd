package ru.gardetra.sbis.showcase.purchasedetails

/**
 * Ключи переходов раздела покупок.
 */
object CommonDestinationKeys {
    /** Детализация покупки. */
    const val PURCHASE = "PURCHASE"

    /** Экран промокода. */
    const val PROMO_CODE = "PROMO_CODE"
}
