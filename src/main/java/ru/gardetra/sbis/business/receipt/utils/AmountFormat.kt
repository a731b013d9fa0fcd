package ru.gardetra.sbis.business.receipt.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Количество с точностью до [precision] знаков без лишних нулей: 3.0 - "3", 1.2500 - "1.25". */
fun Double.roundAmountOff(precision: Int = 3): String =
    BigDecimal.valueOf(this).setScale(precision, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** Процент: 10.0 - "10%". */
fun Double.formatPercent(): String = "${roundAmountOff(2)}%"
