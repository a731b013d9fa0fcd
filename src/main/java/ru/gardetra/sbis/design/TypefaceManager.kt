package ru.gardetra.sbis.design

import android.content.Context
import android.graphics.Typeface

/**
 * Шрифты дизайна: системные семейства Roboto. Шрифта иконок нет - символы [SbisMobileIcon]
 * рисуются обычным шрифтом.
 */
object TypefaceManager {

    private val robotoRegular: Typeface by lazy { Typeface.create("sans-serif", Typeface.NORMAL) }
    private val robotoMedium: Typeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }

    @JvmStatic
    fun getRobotoRegularFont(context: Context): Typeface = robotoRegular

    @JvmStatic
    fun getRobotoMediumFont(context: Context): Typeface = robotoMedium

    @JvmStatic
    fun getSbisMobileIconTypeface(context: Context): Typeface = robotoRegular
}
