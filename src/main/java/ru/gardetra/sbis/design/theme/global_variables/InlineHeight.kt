package ru.gardetra.sbis.design.theme.global_variables

import android.content.Context
import android.util.TypedValue

/**
 * Высоты строчных элементов дизайна.
 */
enum class InlineHeight(private val dp: Float) {
    XL(56f);

    /** Высота в пикселях. */
    fun getDimen(context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Высота в целых пикселях. */
    fun getDimenPx(context: Context): Int = getDimen(context).toInt()
}
