package ru.gardetra.sbis.design.theme.res

import android.content.Context

/**
 * Строка, текст которой известен только в контексте.
 */
interface SbisString {

    /** Текст строки в контексте [context]. */
    fun getString(context: Context): String
}
