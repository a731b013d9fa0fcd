package ru.gardetra.sbis.commonstorekeeper.presentation.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Форматирование чисел для показа и ввода: разряды через пробел, дробная часть через точку.
 */
object TextFormatUtils {

    /** Режим округления чисел при вводе и показе. */
    val DIGIT_ROUNDING_MODE: RoundingMode = RoundingMode.HALF_UP

    private const val DEFAULT_FRACTION_DIGITS = 3
    private const val SUM_FRACTION_DIGITS = 2
    private const val INPUT_INTEGER_DIGITS = 10

    /** Формат ввода суммы: 1234567.89. */
    val amountFormat: DecimalFormat = inputFormat(SUM_FRACTION_DIGITS)

    /** Формат ввода количества: до трёх знаков после точки. */
    val quantityFormat: DecimalFormat = inputFormat(DEFAULT_FRACTION_DIGITS)

    /**
     * Число [value] с не более чем [fractionDigits] знаками после запятой; [removeTrailingZeros] -
     * убрать нули в конце дробной части (1,50 -> 1,5; 2,0 -> 2).
     */
    fun formatDigits(
        value: Number,
        fractionDigits: Int = DEFAULT_FRACTION_DIGITS,
        removeTrailingZeros: Boolean = false
    ): String {
        var decimal = value.toBigDecimal()
        if (decimal.scale() > fractionDigits) decimal = decimal.setScale(fractionDigits, DIGIT_ROUNDING_MODE)
        if (removeTrailingZeros) decimal = decimal.stripTrailingZeros()
        return format(decimal, maxOf(decimal.scale(), 0))
    }

    /** Сумма [value] с двумя знаками после запятой; [removeZeroFraction] - целую сумму показать без копеек. */
    fun formatSum(value: Number, removeZeroFraction: Boolean = false): String {
        val decimal = value.toBigDecimal().setScale(SUM_FRACTION_DIGITS, DIGIT_ROUNDING_MODE)
        val isWhole = decimal.stripTrailingZeros().scale() <= 0
        return format(decimal, if (removeZeroFraction && isWhole) 0 else SUM_FRACTION_DIGITS)
    }

    /** Количество [value] для списка: до трёх знаков после запятой без нулей в конце. */
    fun formattingCountInList(value: Number): String = formatDigits(value, removeTrailingZeros = true)

    private fun inputFormat(fractionDigits: Int) =
        DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).apply {
            maximumFractionDigits = fractionDigits
            maximumIntegerDigits = INPUT_INTEGER_DIGITS
            roundingMode = DIGIT_ROUNDING_MODE
        }

    private fun format(value: BigDecimal, fractionDigits: Int): String {
        val symbols = DecimalFormatSymbols(Locale("ru")).apply {
            groupingSeparator = ' '
            decimalSeparator = '.'
        }
        return DecimalFormat("#,##0", symbols).apply {
            minimumFractionDigits = fractionDigits
            maximumFractionDigits = fractionDigits
            roundingMode = DIGIT_ROUNDING_MODE
        }.format(value)
    }

    private fun Number.toBigDecimal(): BigDecimal = when (this) {
        is BigDecimal -> this
        is Int, is Long, is Short, is Byte -> BigDecimal.valueOf(toLong())
        else -> BigDecimal(toString())
    }
}
