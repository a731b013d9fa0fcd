package ru.gardetra.sbis.main_screen_decl.env

import android.view.View

/**
 * Нижняя панель главного экрана с плавающей кнопкой, в которую вложенный экран может добавлять свои кнопки.
 */
interface BottomBarProviderExt {

    /** Показать ([show] = true) или скрыть плавающую кнопку панели. */
    fun swapFabButton(show: Boolean)

    /** Обработчик нажатия плавающей кнопки; null - снять обработчик. */
    fun setNavigationFabClickListener(listener: View.OnClickListener?)

    /** Добавить кнопку [view] на панель в позицию [index]. */
    fun addView(view: View, index: Int)

    /** Убрать с панели кнопку с идентификатором [viewId]. */
    fun removeView(viewId: Int)
}
