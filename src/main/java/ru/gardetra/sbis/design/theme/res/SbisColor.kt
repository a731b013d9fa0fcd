package ru.gardetra.sbis.design.theme.res

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Цвет, значение которого известно только в контексте.
 */
sealed class SbisColor {

    /** Значение цвета в контексте [context]. */
    @ColorInt
    abstract fun getColor(context: Context): Int

    /** Цвет из ресурса [color]. */
    data class Res(@ColorRes val color: Int) : SbisColor() {
        override fun getColor(context: Context): Int = ContextCompat.getColor(context, color)
    }
}
