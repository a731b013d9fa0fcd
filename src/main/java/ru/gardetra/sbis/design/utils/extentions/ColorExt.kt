package ru.gardetra.sbis.design.utils.extentions

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.gardetra.sbis.design.utils.ThemeUtil

/** Заливка цветом из ресурса [colorRes]. */
fun View.getColorDrawableFrom(@ColorRes colorRes: Int): ColorDrawable = ColorDrawable(getColorFrom(colorRes))

/** Цвет из ресурса [colorRes]. */
@ColorInt
fun Context.getColorFrom(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Цвет из ресурса [colorRes] в контексте view. */
@ColorInt
fun View.getColorFrom(@ColorRes colorRes: Int): Int = context.getColorFrom(colorRes)

/** Цвет из атрибута темы [attr]. */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = ThemeUtil.getThemeColorInt(this, attr)

/** Цвет из атрибута темы [attr] в контексте view. */
@ColorInt
fun View.getColorFromAttr(@AttrRes attr: Int): Int = context.getColorFromAttr(attr)

/** Цвет из строки вида "#RRGGBB"/"#AARRGGBB" или null, если строка пуста или не разбирается. */
@ColorInt
fun parseColor(color: String?): Int? =
    color?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it.trim()) }.getOrNull() }

/** Цвет из строки, см. [parseColor]. */
@ColorInt
@JvmName("parseColorOf")
fun String?.parseColor(): Int? = parseColor(this)
