package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext

/**
 * Parses the string as a [BigDecimal] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(): BigDecimal? =
    try {
        // Only strings matching the decimal pattern reach the constructor. The catch turns any
        // string the pattern passes but BigDecimal rejects into null.
        if (matches(NumberPatterns.decimal)) BigDecimal(this) else null
    } catch (e: NumberFormatException) {
        null
    }

/**
 * Parses the string as a [BigInteger] number and returns the result or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(): BigInteger? = toBigIntegerOrNull(10)



/**
 * Parses the string as a [Double] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.1")
public fun String.toDoubleOrNull(): Double? =
    try {
        // Same pattern gate as for BigDecimal, so only matching strings are handed to parseDouble.
        if (NumberPatterns.decimal.matches(this)) java.lang.Double.parseDouble(this)
        else null
    }
    catch (e: NumberFormatException) {
        null
    }

/**
 * Parses the string as a [Float] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.1")
public fun String.toFloatOrNull(): Float? =
    try {
        if (NumberPatterns.decimal.matches(this)) java.lang.Float.parseFloat(this)
        else null
    }
    catch (e: NumberFormatException) {
        null
    }

@SinceKotlin("1.2")
public fun String.toBigIntegerOrNull(radix: Int): BigInteger? {
    // The radix is checked before the empty-string check, so an invalid radix is caught even for
    // empty input.
    checkRadix(radix)
    val length = this.length
    if (length == 0) return null

    when {
        // A lone character must be a digit, so "-" gives null.
        length == 1 -> if (digitOf(this[0], radix) < 0) return null
        // A leading minus is skipped and every later character must be a digit. For example, "-ff"
        // in radix 16 gives -255.
        this[0] == '-' ->
            for (i in 1 until length) {
                if (digitOf(this[i], radix) < 0) return null
            }
        else ->
            for (i in 0 until length) {
                if (digitOf(this[i], radix) < 0) return null
            }
    }

    // Every character is already validated here, so the constructor is not relied on to reject bad
    // digits.
    return BigInteger(this, checkRadix(radix))
}

/**
 * Parses the string as a [BigDecimal] number and returns the result
 * or null if the string is not a valid representation of a number.
 */
@SinceKotlin("1.2")
public fun String.toBigDecimalOrNull(mathContext: MathContext): BigDecimal? =
    try {
        if (matches(NumberPatterns.decimal)) BigDecimal(this, mathContext) else null
    } catch (e: NumberFormatException) {
        null
    }
