/*
 * Rewrites the whole text after each change by keeping only digits and formatting them with
 * phoneFormat. The text is replaced only when the result differs. The selfChange flag stops the
 * nested callback caused by its own replace, and lastEditable lets a format change format the
 * current text again.
 */
package ru.gardetra.sbis.design.view.input.mask.phone

import android.text.Editable
import android.text.TextWatcher
import ru.gardetra.sbis.design.view.input.base.BaseInputView

/**
 * Размечает номер в поле [baseInputView] по формату [phoneFormat] после каждого изменения текста.
 */
class PhoneInputViewTextWatcher(private val baseInputView: BaseInputView) : TextWatcher {

    /** Формат номера; смена переразмечает уже введённый номер. */
    var phoneFormat: PhoneFormat = PhoneFormat.MOBILE
        set(value) {
            field = value
            // Before the first text change, there is no Editable yet and nothing is formatted.
            lastEditable?.let(::afterTextChanged)
        }

    private var lastEditable: Editable? = null
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        lastEditable = s
        if (selfChange) return
        // Example: MOBILE with typed "79991234" gives "+7 999 123-4", because the mask stops where
        // the digits run out.
        val formatted = phoneFormat.format(s.filter(Char::isDigit).toString())
        // Equal text ends the cycle with no replace.
        if (formatted == s.toString()) return
        selfChange = true
        // The replace calls afterTextChanged again, and that nested call returns at the selfChange
        // check.
        s.replace(0, s.length, formatted)
        selfChange = false
    }
}
