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

/** Цена через точку: целая - без дробной части, иначе с копейками: 50.00 -> "50", 50.5 -> "50.50". */
fun BigDecimal.formatWithDotAndWholePartPriceIfHaveFraction(): String =
    if (stripTrailingZeros().scale() <= 0) setScale(0, RoundingMode.DOWN).toPlainString() else setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Цена через точку, см. [formatWithDotAndWholePartPriceIfHaveFraction]. */
fun BigDecimal.formatWithDotPriceIfHaveFraction(): String = formatWithDotAndWholePartPriceIfHaveFraction()

/** Сумма в целых рублях с округлением [roundingMode]: 299.1 и UP -> "300". */
fun BigDecimal.format(roundingMode: RoundingMode): String = setScale(0, roundingMode).toPlainString()

/** Сумма через точку с копейками: 50 -> "50.00", 12.345 -> "12.35". */
fun BigDecimal.formatWithDot(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()

/** Копейки суммы с точкой: 150.5 -> ".50"; у целой суммы - пусто. */
fun BigDecimal.formatFractionWithDot(): String =
    if (stripTrailingZeros().scale() <= 0) "" else "." + formatWithDot().substringAfter('.')

/** Число без дробной части, если она нулевая: 2.0 -> "2", 2.5 -> "2.5". */
fun Double.formatWithDotIfHaveFraction(): String = BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()

/** Длительность [minutes] в часах и минутах: 90 -> "1 ч 30 мин", 45 -> "45 мин", 120 -> "2 ч". */
fun formatDuration(minutes: Int): String {
    val hours = minutes / 60
    val rest = minutes % 60
    return listOfNotNull("$hours ч".takeIf { hours > 0 }, "$rest мин".takeIf { rest > 0 || hours == 0 }).joinToString(" ")
}
