/*
 * Resolves strings, colors and fonts by resource id through one injected Context, so code without
 * a view can read resources; every method delegates in one call and keeps no state.
 */
package ru.gardetra.sbis.common.util

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import javax.inject.Inject

/** Доступ к ресурсам приложения из слоёв без view (презентеры, view model). */
class ResourceProvider @Inject constructor(private val context: Context) {

    fun getString(@StringRes res: Int): String = context.getString(res)

    /**
     * The spread operator passes args as separate format arguments rather than as one array
     * argument.
     */
    fun getString(@StringRes res: Int, vararg args: Any?): String = context.getString(res, *args)

    @ColorInt
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(context, res)

    /**
     * Null means the font could not be loaded.
     */
    fun getFont(@FontRes res: Int): Typeface? = ResourcesCompat.getFont(context, res)
}
