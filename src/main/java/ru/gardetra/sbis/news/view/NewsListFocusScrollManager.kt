package ru.gardetra.sbis.news.view

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.design.utils.KeyboardUtils

/**
 * Следит за полем ввода внутри элементов списка [recyclerView]: пока оно в фокусе, клавиатуру
 * открыло оно, и список прокручивает к нему оно же, а не экран.
 *
 * @param focusedView поле, которое получает фокус после восстановления экрана; null - нет
 * @param restoreFocus восстанавливать ли фокус после пересоздания экрана
 */
class NewsListFocusScrollManager(
    private val recyclerView: RecyclerView,
    focusedView: View?,
    private val restoreFocus: Boolean
) {
    private var focused: View? = focusedView

    /** Фокус в поле ввода списка. */
    val isFocused: Boolean get() = focused?.hasFocus() == true

    /** Клавиатура открыта по фокусу поля списка. */
    var isKeyboardOpenedByFocus = false
        private set

    /** Фокус ждёт восстановления после пересоздания экрана. */
    var isPendingFocus = false
        private set

    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, newFocus ->
        focused = newFocus?.takeIf { it is EditText && it.parent != null && recyclerView.findContainingItemView(it) != null }
    }

    fun subscribe() = recyclerView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)

    fun unsubscribe() = recyclerView.viewTreeObserver.removeOnGlobalFocusChangeListener(focusListener)

    /** Скрыть клавиатуру поля списка; true - поле было в фокусе. */
    fun hideKeyboard(): Boolean {
        val view = focused?.takeIf { it.hasFocus() } ?: return false
        view.clearFocus()
        KeyboardUtils.hideKeyboard(view)
        return true
    }

    fun onKeyboardOpened() {
        isKeyboardOpenedByFocus = isFocused
        if (isPendingFocus) isPendingFocus = false
    }

    fun onKeyboardClosed() {
        isKeyboardOpenedByFocus = false
    }

    fun onSaveInstanceState(outState: Bundle) = outState.putBoolean(FOCUSED_KEY, restoreFocus && isFocused)

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        isPendingFocus = savedInstanceState.getBoolean(FOCUSED_KEY)
    }

    private companion object {
        const val FOCUSED_KEY = "NewsListFocusScrollManager.FOCUSED"
    }
}
