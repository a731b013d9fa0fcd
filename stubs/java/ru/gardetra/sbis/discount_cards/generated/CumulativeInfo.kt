// Stand-in for the native core's cumulative discount records (binding ru.gardetra.sbis.discount_cards.generated).
package ru.gardetra.sbis.discount_cards.generated

import java.math.BigDecimal

/**
 * Накопительная скидка по карте.
 *
 * @property currentValue накоплено, null если неизвестно.
 * @property requiredValue нужно накопить до следующего порога, null если неизвестно.
 * @property thresholds пороги накопления.
 * @property valueType что накапливается.
 */
class CumulativeInfo(
    var currentValue: BigDecimal?,
    var requiredValue: Long?,
    var thresholds: ArrayList<CumulativeThreshold>,
    var valueType: CumulativeValueType
)

/**
 * Порог накопления.
 *
 * @property value накопленное значение порога.
 * @property discount скидка от порога, в процентах.
 */
class CumulativeThreshold(
    var value: BigDecimal,
    var discount: Double
)

/** Что накапливается: сумма покупок или число покупок. */
enum class CumulativeValueType { SUM, COUNT }
