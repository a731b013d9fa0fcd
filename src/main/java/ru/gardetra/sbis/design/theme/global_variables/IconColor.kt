/*
 * Icon colours backed by colour resources. getValue resolves each resource through ContextCompat
 * in the context passed in, so the result follows that context's resources.
 */
package ru.gardetra.sbis.design.theme.global_variables

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.R

/**
 * Цвета иконок дизайна.
 */
enum class IconColor(@ColorRes private val colorRes: Int) {
    /**
     * DEFAULT uses the same gray resource as StyleColor.UNACCENTED.
     */
    DEFAULT(R.color.palette_color_gray4),
    CONTRAST(R.color.palette_color_white1);

    /** Цвет. */
    fun getValue(context: Context): Int = ContextCompat.getColor(context, colorRes)
}
