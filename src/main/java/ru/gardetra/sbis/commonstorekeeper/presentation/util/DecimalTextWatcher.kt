/*
 * Normalizes decimal input in place after each edit. afterTextChanged builds a cleaned string with
 * normalize and replaces the whole text only when it differs.
 */
package ru.gardetra.sbis.commonstorekeeper.presentation.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat

/**
 * Держит в поле [editText] десятичное число: одна точка (запятая становится точкой), не больше
 * [maxFractionDigits] знаков после неё и не больше целых разрядов, чем допускает [format].
 */
class DecimalTextWatcher(
    private val editText: EditText,
    private val format: DecimalFormat,
    private val maxFractionDigits: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val fixed = normalize(text)
        if (fixed == text) return
        // Detaching first keeps replace from calling afterTextChanged again with the text it just
        // set.
        editText.removeTextChangedListener(this)
        s.replace(0, s.length, fixed)
        editText.addTextChangedListener(this)
    }

    private fun normalize(text: String): String {
        val dotted = text.replace(',', '.')
        val dot = dotted.indexOf('.')
        // With maxFractionDigits 2 and 10 integer digits, "12345,678" gives integer "12345",
        // fraction "67" and the result "12345.67".
        val integer = (if (dot < 0) dotted else dotted.substring(0, dot)).take(format.maximumIntegerDigits)
        // With no separator, or a zero fraction limit, the dot and everything after it are
        // dropped, so "3.5" becomes "3".
        if (dot < 0 || maxFractionDigits <= 0) return integer
        // Dots after the first are removed, so "1.2.3" gives "1.23" when two digits are allowed.
        val fraction = dotted.substring(dot + 1).replace(".", "").take(maxFractionDigits)
        return "$integer.$fraction"
    }
}
