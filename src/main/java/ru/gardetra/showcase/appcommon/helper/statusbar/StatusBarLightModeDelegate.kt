package ru.gardetra.showcase.appcommon.helper.statusbar

import android.app.Activity
import androidx.core.view.WindowCompat

/** Переключает светлый режим строки состояния экрана. */
interface StatusBarLightModeDelegate {

    /** Светлая ([lightMode]) или тёмная строка состояния в [activity]. */
    fun requestToChangeStatusBarLightMode(activity: Activity, lightMode: Boolean)
}

/** [StatusBarLightModeDelegate] окна приложения: в светлом режиме значки строки состояния тёмные. */
class AppStatusBarLightModeDelegate : StatusBarLightModeDelegate {

    override fun requestToChangeStatusBarLightMode(activity: Activity, lightMode: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = lightMode
    }
}
