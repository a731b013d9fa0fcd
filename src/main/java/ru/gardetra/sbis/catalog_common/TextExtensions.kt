package ru.gardetra.sbis.catalog_common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** Строка без пробелов в начале и конце и с одиночными пробелами между словами. */
fun String.trimSpaces(): String = trim().replace(Regex("\\s+"), " ")

/**
 * Число-строка, у которой дробная часть (от разделителя «,» или «.») окрашена цветом [decimalColor]
 * и, если [sizeDecimal] больше нуля, набрана размером [sizeDecimal] пикселей.
 */
fun String.formatNumberDecimal(decimalColor: Int, sizeDecimal: Float = 0f): CharSequence {
    val separator = indexOfLast { it == ',' || it == '.' }
    if (separator < 0) return this
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(decimalColor), separator, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (sizeDecimal > 0f) {
            setSpan(AbsoluteSizeSpan(sizeDecimal.toInt()), separator, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
