package ru.gardetra.sbis.design.theme.global_variables

import android.content.Context
import androidx.annotation.AttrRes
import ru.gardetra.sbis.design.R

/**
 * Глобальные размеры иконок по возрастанию: значение из атрибута темы [attr] или стандартное [defaultDp].
 */
enum class IconSize(@AttrRes private val attr: Int, private val defaultDp: Float) {
    X2L(R.attr.iconSize_2xl, 24f),
    X3L(R.attr.iconSize_3xl, 28f),
    X7L(R.attr.iconSize_7xl, 48f);

    /** Размер в пикселях. */
    fun getDimen(context: Context): Float = themeDimen(context, attr, defaultDp)

    /** Размер в целых пикселях. */
    fun getDimenPx(context: Context): Int = getDimen(context).toInt()
}
