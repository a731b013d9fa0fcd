package ru.gardetra.sbis.catalog_common

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Контекст с темой каталога из атрибута `catalogTheme` текущей темы; без неё — тот же контекст.
 */
fun Context.cloneInThemeWrapper(): Context {
    val value = TypedValue()
    val hasTheme = theme.resolveAttribute(R.attr.catalogTheme, value, true) && value.resourceId != 0
    return if (hasTheme) ContextThemeWrapper(this, value.resourceId) else this
}

/**
 * Инфлейтер, создающий view в контексте [context] с темой каталога.
 */
fun LayoutInflater.cloneInThemeWrapper(context: Context): LayoutInflater =
    cloneInContext(context.cloneInThemeWrapper())

/** Тема каталога розничная: атрибут `catalogRetailTheme` темы каталога. */
val Context.isThemeRetail: Boolean
    get() {
        val value = TypedValue()
        return cloneInThemeWrapper().theme.resolveAttribute(R.attr.catalogRetailTheme, value, true) &&
            value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0
    }
