package ru.gardetra.sbis.design.custom_view_tools.utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/** Размер [value] в dp, переведённый в пиксели для экрана ресурсов. */
fun Resources.dp(value: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), displayMetrics).roundToInt()

/** Размер [value] в dp, переведённый в пиксели (дробные) для экрана ресурсов [resources]. */
fun dpF(resources: Resources, value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)
