package ru.gardetra.sbis.design.theme.global_variables

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.R

/**
 * Стилевые цвета дизайна: текст и иконки одного стиля окрашиваются одинаково.
 */
enum class StyleColor(@ColorRes private val colorRes: Int) {
    UNACCENTED(R.color.palette_color_gray4),
    DANGER(R.color.palette_color_dark_red1),
    WARNING(R.color.palette_color_dark_orange1),
    SUCCESS(R.color.palette_color_dark_green1);

    /** Цвет текста стиля. */
    fun getTextColor(context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** Цвет иконки стиля. */
    fun getIconColor(context: Context): Int = ContextCompat.getColor(context, colorRes)
}
