/*
 * Hides the soft keyboard as soon as a touch drag starts on the list.
 */
package ru.gardetra.sbis.base_components.fragment

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/** Скрывает экранную клавиатуру, когда пользователь начинает прокручивать список. */
class HideKeyboardOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Idle and settling states are ignored, so only a finger drag hides the keyboard.
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) return
        val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
        imm?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
    }
}
