package ru.gardetra.sbis.common.provider

import android.view.View

/**
 * Хост экрана (активность) с нижней панелью: экраны вешают действие на её кнопку навигации.
 */
interface BottomBarProvider {

    /** Задать обработчик нажатия на кнопку (FAB) нижней панели; null — кнопка без действия. */
    fun setNavigationFabClickListener(listener: View.OnClickListener?)
}
