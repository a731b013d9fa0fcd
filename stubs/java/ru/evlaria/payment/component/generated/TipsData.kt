// Stand-in for the native core's tips records (binding ru.evlaria.payment.component.generated).
package ru.evlaria.payment.component.generated

import java.math.BigDecimal

/** Чаевые: варианты сумм [range] и комиссия сервиса в процентах. */
class TipsData(var range: ArrayList<TipsRange>, var commissionPercent: Double)

/** Вариант чаевых: [percent] процентов, сумма [amount]. */
class TipsRange(var percent: Int, var amount: BigDecimal)
