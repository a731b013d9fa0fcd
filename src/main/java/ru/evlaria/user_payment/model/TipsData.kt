package ru.evlaria.user_payment.model

import java.math.BigDecimal

/** Чаевые: варианты [range] и комиссия сервиса [commissionPercent] в процентах. */
data class TipsData(val range: List<TipsRange>, val commissionPercent: Double)

/** Вариант чаевых: [percent] процентов, сумма [amount]. */
data class TipsRange(val percent: Int, val amount: BigDecimal)

internal fun ru.evlaria.payment.component.generated.TipsRange.map() = TipsRange(percent, amount)

/**
 * Each range element is converted with its own map(); commissionPercent is copied as is.
 */
internal fun ru.evlaria.payment.component.generated.TipsData.map(): ru.evlaria.user_payment.model.TipsData {
    return ru.evlaria.user_payment.model.TipsData(range.map { it.map() }.toList(), commissionPercent)
}
