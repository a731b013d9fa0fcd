package ru.gardetra.sbis.design.theme.global_variables

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import ru.gardetra.sbis.design.R

/**
 * Глобальные отступы дизайна: значение берётся из атрибута темы [attr], а если тема его не
 * задаёт - стандартное [defaultDp].
 */
enum class Offset(@AttrRes private val attr: Int, private val defaultDp: Float) {
    X2S(R.attr.offset_2xs, 4f),
    XS(R.attr.offset_xs, 8f),
    S(R.attr.offset_s, 10f),
    ST(R.attr.offset_st, 12f),
    M(R.attr.offset_m, 14f),
    L(R.attr.offset_l, 16f);

    /** Отступ в пикселях. */
    fun getDimen(context: Context): Float = themeDimen(context, attr, defaultDp)

    /** Отступ в целых пикселях. */
    fun getDimenPx(context: Context): Int = getDimen(context).toInt()
}

/** Размер из атрибута темы [attr] или [defaultDp], переведённый в пиксели. */
internal fun themeDimen(context: Context, @AttrRes attr: Int, defaultDp: Float): Float {
    val value = TypedValue()
    val metrics = context.resources.displayMetrics
    return if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_DIMENSION) {
        value.getDimension(metrics)
    } else {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultDp, metrics)
    }
}
