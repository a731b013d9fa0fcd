package ru.obnera.models

import java.math.BigDecimal

/**
 * Параметры строки итоговой цены в настройках оплаты.
 *
 * @property totalPrice итоговая цена.
 * @property deliveryTitle текст о доставке, пустой без курьерской доставки.
 * @property additionalInfo сколько осталось до бесплатной доставки, пустая строка если нечего показать.
 * @property forView параметры собраны для показа в списке.
 */
data class PriceItemParams(
    val totalPrice: BigDecimal,
    val deliveryTitle: String,
    val additionalInfo: String,
    val forView: Boolean = false
)
