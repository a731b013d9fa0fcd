/*
 * Focus listener that hides the soft keyboard when a field loses focus.
 */
package ru.gardetra.sbis.login.common.utils.delegates

import android.view.View
import ru.gardetra.sbis.design.utils.KeyboardUtils

/** Скрывает клавиатуру, когда поле теряет фокус. */
class OnFocusKeyboardHiding : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Gaining focus does nothing.
        if (!hasFocus) KeyboardUtils.hideKeyboard(view)
    }
}
