package ru.gardetra.sbis.cashboxes_lite_decl.model

import java.math.BigDecimal

/**
 * Результат проверки цены табака по государственным правилам.
 */
sealed class CheckTobaccoGovernmentRulesResult {

    /**
     * Цена ниже минимальной государственной.
     *
     * @property minimalGovernmentPrice минимальная государственная цена
     * @property isContinueWithViolationAvailable можно продать с нарушением
     */
    class TobaccoPriceLessThatMinimalGovernmentPrice(
        val minimalGovernmentPrice: BigDecimal,
        val isContinueWithViolationAvailable: Boolean
    ) : CheckTobaccoGovernmentRulesResult()

    /**
     * Максимальная цена из кода маркировки ниже минимальной государственной.
     *
     * @property minimalGovernmentPrice минимальная государственная цена
     * @property maximalPriceFromProductCode максимальная цена из кода маркировки
     * @property isContinueWithViolationAvailable можно продать с нарушением
     */
    class MaximalPriceFromProductCodeLessThatMinimalGovernmentPrice(
        val minimalGovernmentPrice: BigDecimal,
        val maximalPriceFromProductCode: BigDecimal,
        val isContinueWithViolationAvailable: Boolean
    ) : CheckTobaccoGovernmentRulesResult()

    /**
     * Цена не равна максимальной цене из кода маркировки.
     *
     * @property minimalGovernmentPrice минимальная государственная цена
     * @property maximalPriceFromProductCode максимальная цена из кода маркировки
     * @property isContinueWithViolationAvailable можно продать с нарушением
     */
    class TobaccoPriceNotEqualsMaximalPriceFromProductCode(
        val minimalGovernmentPrice: BigDecimal,
        val maximalPriceFromProductCode: BigDecimal,
        val isContinueWithViolationAvailable: Boolean
    ) : CheckTobaccoGovernmentRulesResult()

    /** Цена соответствует правилам. */
    object Ok : CheckTobaccoGovernmentRulesResult()

    /**
     * Цена допустима, но должна быть заменена.
     *
     * @property overriddenPrice цена для позиции
     */
    class OkButPriceMustBeOverridden(val overriddenPrice: BigDecimal) : CheckTobaccoGovernmentRulesResult()
}
