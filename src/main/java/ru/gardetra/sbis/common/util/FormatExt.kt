package ru.gardetra.sbis.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Сумма с округлением вниз до копеек, без лишних нулей дробной части: 12.349 -> "12.34", 5.00 -> "5". */
fun BigDecimal?.formatFloor(): String =
    (this ?: BigDecimal.ZERO).setScale(2, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()

/** См. [BigDecimal.formatFloor]. */
fun Double.formatFloor(): String = BigDecimal.valueOf(this).formatFloor()

/** См. [BigDecimal.formatFloor]. */
fun Long.formatFloor(): String = BigDecimal.valueOf(this).formatFloor()

/** См. [BigDecimal.formatFloor]. */
fun Int.formatFloor(): String = toLong().formatFloor()

/** См. [BigDecimal.formatFloor]. */
@JvmName("formatFloorOf")
fun formatFloor(value: Double): String = value.formatFloor()

/** Сумма с округлением до копеек по правилам арифметики, без лишних нулей дробной части: 12.345 -> "12.35". */
fun BigDecimal?.formatHalfUp(): String =
    (this ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** Денежная сумма с двумя знаками копеек по правилам арифметики: 90 -> "90.00", 12.345 -> "12.35". */
fun Double.formatMoney(): String = BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString()
