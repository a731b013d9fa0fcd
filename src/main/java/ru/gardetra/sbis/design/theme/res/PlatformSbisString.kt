package ru.gardetra.sbis.design.theme.res

import android.content.Context
import androidx.annotation.StringRes

/**
 * Строка, не зависящая от контекста до момента показа: ресурс, ресурс с аргументами или готовое значение.
 */
sealed class PlatformSbisString : SbisString {

    /** Текст строки в контексте [context]. */
    abstract override fun getString(context: Context): String

    /** Строковый ресурс [res]. */
    data class Res(@StringRes val res: Int) : PlatformSbisString() {
        override fun getString(context: Context): String = context.getString(res)
    }

    /** Строковый ресурс-шаблон [res] с аргументами [args]. */
    class ResWithArgs(@StringRes val res: Int, val args: Array<out Any>) : PlatformSbisString() {
        override fun getString(context: Context): String = context.getString(res, *args)

        override fun equals(other: Any?): Boolean =
            other is ResWithArgs && other.res == res && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * res + args.contentHashCode()
    }

    /** Готовое значение [value]. */
    data class Value(val value: String) : PlatformSbisString() {
        override fun getString(context: Context): String = value
    }
}
