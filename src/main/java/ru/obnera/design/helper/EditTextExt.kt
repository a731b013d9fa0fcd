package ru.obnera.design.helper

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/**
 * Кнопка «Готово» клавиатуры скрывает клавиатуру и снимает фокус с поля.
 */
fun EditText.setOnDoneHideableListener() {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
            true
        } else {
            false
        }
    }
}

/** Ошибка поля скрывается, как только текст в нём меняется. */
fun TextInputLayout.withAutoHideError() {
    editText?.doAfterTextChanged { if (!error.isNullOrEmpty()) error = null }
}
