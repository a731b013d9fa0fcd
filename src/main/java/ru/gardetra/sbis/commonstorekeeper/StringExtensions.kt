package ru.gardetra.sbis.commonstorekeeper

import android.view.View
import androidx.annotation.StringRes

/** Строка [resId] с аргументами [formatArgs] в контексте view. */
fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

/** Строка без пробельных символов (в том числе неразрывных пробелов - разделителей разрядов). */
fun String.removeSpaces(): String = filterNot { it.isWhitespace() || it == '\u00A0' }
