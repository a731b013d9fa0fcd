package ru.gardetra.sbis.cashboxes_lite_decl.government_prices

import java.math.BigDecimal

/**
 * Данные диалога нарушения государственных правил цены табака.
 *
 * @property name название позиции
 * @property minimalPrice минимальная государственная цена
 * @property positionPrice цена позиции
 * @property maximumPrice максимальная цена из кода маркировки
 * @property canContinue можно продолжить продажу с нарушением
 */
class DialogDataMaximalProductCodePriceLessThatMinimalGovernmentPrice(
    val name: String,
    val minimalPrice: BigDecimal,
    val positionPrice: BigDecimal,
    val maximumPrice: BigDecimal,
    val canContinue: Boolean
)
