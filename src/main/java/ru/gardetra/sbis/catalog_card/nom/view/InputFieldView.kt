/*
 * Sets up an EditText for decimal amounts: when the view is built, typing is limited to digits and
 * a dot, and a DecimalTextWatcher with the amount format and two fraction digits is attached.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import ru.gardetra.sbis.commonstorekeeper.presentation.util.DecimalTextWatcher
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 *  Поле для ввода числа, формат- 1234567.89.
 */
class InputFieldView : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The class has no primary constructor, so this init block runs inside each of the three
     * constructors after the super call, and every inflation path gets the setup.
     */
    init {
        setupMoneyField()
    }

    /**
     * Настроим поле для ввода числа.
     */
    private fun setupMoneyField() {
        // Only digits and a dot can be typed, so no sign, comma or space can be entered.
        keyListener = DigitsKeyListener.getInstance("0123456789.")
        // The last argument, 2, is the fraction digit count passed to the watcher.
        addTextChangedListener(
            DecimalTextWatcher(
                this,
                TextFormatUtils.amountFormat,
                2
            )
        )
    }
}
