/*
 * Lets a subclass place an EditText child, found afresh on each access as the first EditText
 * child. Value, error, the enabled state and the listeners are forwarded to whatever field exists
 * at call time, and the calls do nothing when no field exists. A listener set through
 * setOnValueChanged is attached to the field present at that moment. The single watcher instance
 * can be removed and added again, so the field carries it at most once.
 */
package ru.gardetra.sbis.design.view.input.base

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout

/**
 * База полей ввода дизайна: контейнер, в который конкретное поле помещает своё содержимое - поле
 * редактирования [EditText], первое среди дочерних.
 */
open class BaseInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var valueListener: ((BaseInputView, String) -> Unit)? = null

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // A null Editable is reported as an empty string.
            valueListener?.invoke(this@BaseInputView, s?.toString().orEmpty())
        }
    }

    /** Поле редактирования содержимого. */
    private val editText: EditText?
        get() = (0 until childCount).map(::getChildAt).filterIsInstance<EditText>().firstOrNull()

    /** Значение поля. */
    var value: CharSequence
        get() = editText?.text?.toString().orEmpty()
        set(value) {
            // Compares the strings before writing, because setText would fire the text watchers
            // again and reset the cursor. Example: setting "abc" while the field holds "abc" does
            // nothing.
            if (this.value != value.toString()) editText?.setText(value)
        }

    /** Состояние проверки значения: ошибка показывается под полем своим текстом. */
    var validationStatus: ValidationStatus = ValidationStatus.Default("")
        set(status) {
            field = status
            // Default gives null and clears the error. An Error with empty text is sent as a
            // single space, so the field still gets a non-empty error.
            editText?.error = (status as? ValidationStatus.Error)?.validationText?.ifEmpty { " " }
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText?.isEnabled = enabled
    }

    /** Слушатель изменения значения поля; null - снять. */
    fun setOnValueChanged(listener: ((BaseInputView, String) -> Unit)?) {
        valueListener = listener
        editText?.run {
            // Removing first keeps repeated calls from adding the watcher twice, and a null
            // listener leaves it removed.
            removeTextChangedListener(watcher)
            if (listener != null) addTextChangedListener(watcher)
        }
    }

    /** Слушатель действий клавиатуры поля; null - снять. */
    fun setOnEditorActionListener(listener: ((BaseInputView, Int, KeyEvent?) -> Boolean)?) {
        // Passes this container in place of the TextView, and passes on the listener's Boolean as
        // the handled flag. A null listener clears it.
        editText?.setOnEditorActionListener(listener?.let { { _, action, event -> it(this, action, event) } })
    }
}
