package ru.gardetra.sbis.design.navigation.view.view.fab.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Поведение плавающей кнопки: [slideDown] уводит её за нижний край, [slideUp] возвращает.
 */
class FabHideOnScrollBehavior : CoordinatorLayout.Behavior<View>() {

    /** Вернуть [view] на место; [animate] - с анимацией. */
    fun slideUp(view: View, animate: Boolean) = slideTo(view, 0f, animate)

    /** Увести [view] за нижний край; [animate] - с анимацией. */
    fun slideDown(view: View, animate: Boolean) {
        val bottomMargin = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.bottomMargin ?: 0
        slideTo(view, (view.height + bottomMargin).toFloat(), animate)
    }

    private fun slideTo(view: View, translation: Float, animate: Boolean) {
        view.animate().cancel()
        if (animate) view.animate().translationY(translation) else view.translationY = translation
    }
}
