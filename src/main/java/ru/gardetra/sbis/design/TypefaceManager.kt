package ru.gardetra.sbis.design

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Шрифты дизайна: Roboto (обычное начертание - системное, полужирное - из ресурсов).
 * Шрифта иконок нет - символы [SbisMobileIcon] рисуются обычным шрифтом.
 */
object TypefaceManager {

    private val robotoRegular: Typeface by lazy { Typeface.create("sans-serif", Typeface.NORMAL) }
    private var robotoMedium: Typeface? = null

    @JvmStatic
    fun getRobotoRegularFont(context: Context): Typeface = robotoRegular

    @JvmStatic
    fun getRobotoMediumFont(context: Context): Typeface =
        robotoMedium ?: (ResourcesCompat.getFont(context, R.font.roboto_medium) ?: Typeface.DEFAULT_BOLD)
            .also { robotoMedium = it }

    @JvmStatic
    fun getSbisMobileIconTypeface(context: Context): Typeface = robotoRegular
}
