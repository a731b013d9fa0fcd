package ru.gardetra.sbis.cashboxes_lite_decl.government_prices

import java.math.BigDecimal

/**
 * Данные диалога нарушения государственных правил цены табака.
 *
 * @property name название позиции
 * @property minimalPrice минимальная государственная цена
 * @property positionPrice цена позиции
 * @property canContinue можно продолжить продажу с нарушением
 */
class DialogDataMerchPriceLessThatMinimalGovernmentPrice(
    val name: String,
    val minimalPrice: BigDecimal,
    val positionPrice: BigDecimal,
    val canContinue: Boolean
)
