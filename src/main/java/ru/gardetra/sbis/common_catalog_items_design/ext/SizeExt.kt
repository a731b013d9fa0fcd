package ru.gardetra.sbis.common_catalog_items_design.ext

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/** Размер [config] в dp, переведённый в пиксели для экрана view. */
fun View.getSize(config: Int): Int = dpToPx(resources, config)

/** Размер [config] в dp, переведённый в пиксели для экрана view [view]. */
@JvmName("getSizeOf")
fun getSize(view: View, config: Int): Int = view.getSize(config)

/** Размер в dp, переведённый в пиксели для экрана устройства. */
fun Int.getSize(): Int = dpToPx(Resources.getSystem(), this)

private fun dpToPx(resources: Resources, dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

/** Размер [config] в dp, переведённый в пиксели (дробные) для экрана view. */
fun View.getSizeF(config: Int): Float = context.getSizeF(config)

/** Размер [config] в dp, переведённый в пиксели (дробные) для экрана контекста. */
fun Context.getSizeF(config: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.toFloat(), resources.displayMetrics)
