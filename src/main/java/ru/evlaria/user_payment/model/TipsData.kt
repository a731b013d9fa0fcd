package ru.evlaria.user_payment.model

import java.math.BigDecimal

/** Чаевые: варианты [range] и комиссия сервиса [commissionPercent] в процентах. */
data class TipsData(val range: List<TipsRange>, val commissionPercent: Double)

/** Вариант чаевых: [percent] процентов, сумма [amount]. */
data class TipsRange(val percent: Int, val amount: BigDecimal)

internal fun ru.evlaria.payment.component.generated.TipsRange.map() = TipsRange(percent, amount)
