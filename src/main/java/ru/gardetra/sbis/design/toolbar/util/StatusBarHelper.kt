package ru.gardetra.sbis.design.toolbar.util

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/** Цвет строки состояния под шапку экрана. */
object StatusBarHelper {

    /** Окрасить строку состояния в [color]; на светлом цвете значки тёмные. */
    fun updateStatusBarMode(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.statusBarColor = color
        val decor = window.decorView
        decor.systemUiVisibility = if (ColorUtils.calculateLuminance(color) > 0.5) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
