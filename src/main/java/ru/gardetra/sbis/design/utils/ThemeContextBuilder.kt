package ru.gardetra.sbis.design.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Тема экрана: стиль, который тема контекста [context] задаёт атрибутом [themeAttr], а без него -
 * стиль по умолчанию [defaultTheme].
 */
class ThemeContextBuilder(
    private val context: Context,
    @AttrRes private val themeAttr: Int,
    @StyleRes private val defaultTheme: Int
) {

    /** Ресурс стиля темы. */
    @StyleRes
    fun buildThemeRes(): Int {
        val value = TypedValue()
        val resolved = context.theme.resolveAttribute(themeAttr, value, false)
        return if (resolved && value.type == TypedValue.TYPE_REFERENCE && value.data != 0) value.data else defaultTheme
    }
}
