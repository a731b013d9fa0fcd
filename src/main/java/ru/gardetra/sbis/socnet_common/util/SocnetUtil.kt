package ru.gardetra.sbis.socnet_common.util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.common.util.AdjustResizeHelper
import ru.gardetra.sbis.design.list_utils.AbstractListView

/** Всплывающие сообщения экранов соцсети. */
object PopupNotification {

    /** Показать ошибку [message]. */
    fun showError(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/** Показ ошибок загрузки экрана. */
class PopupErrorDelegate internal constructor(private val fragment: Fragment) {

    fun showLoadingError(@StringRes message: Int) = showLoadingError(fragment.getString(message))

    fun showLoadingError(message: String) {
        fragment.context?.let { PopupNotification.showError(it, message) }
    }
}

/** Показ ошибок загрузки этого экрана. */
fun Fragment.popupErrorDelegate() = PopupErrorDelegate(this)

/** Оформление экранов соцсети. */
object SocnetThemeUtil {

    /** Содержимое [activity] рисуется под прозрачной строкой состояния. */
    fun setupTransparentInsetStatusBar(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    }
}

/** Показать диалог, если состояние [fragmentManager] уже не сохранено; иначе не показывать. */
fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String) {
    if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
}

/**
 * Передать открытие ([opened]) или закрытие клавиатуры высотой [keyboardHeight] дочерним фрагментам
 * [fragment]; true - кто-то из них обработал.
 */
fun dispatchChildKeyboardEvents(fragment: Fragment, keyboardHeight: Int, opened: Boolean): Boolean =
    fragment.childFragmentManager.fragments.filterIsInstance<AdjustResizeHelper.KeyboardEventListener>()
        .map { if (opened) it.onKeyboardOpenMeasure(keyboardHeight) else it.onKeyboardCloseMeasure(keyboardHeight) }
        .any { it }

/** Нижний отступ списка [padding]; true - он изменился. */
fun AbstractListView<*, *>.updateBottomPadding(padding: Int): Boolean {
    if (recyclerView.paddingBottom == padding) return false
    recyclerView.clipToPadding = false
    recyclerView.updatePadding(bottom = padding)
    return true
}
