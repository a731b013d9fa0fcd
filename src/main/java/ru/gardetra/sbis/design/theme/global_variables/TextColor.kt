/*
 * Text colours backed by colour resources. Each is resolved to an ARGB int only when getValue is
 * given a context.
 */
package ru.gardetra.sbis.design.theme.global_variables

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.R

/**
 * Цвета текста дизайна.
 */
enum class TextColor(@ColorRes private val colorRes: Int) {
    DEFAULT(R.color.text_color_black_1),
    /**
     * LINK takes a palette resource, while the other two entries use text_color resources.
     */
    LINK(R.color.palette_color_black7),
    READ_ONLY(R.color.text_color_black_3);

    /** Цвет. */
    fun getValue(context: Context): Int = ContextCompat.getColor(context, colorRes)
}
