/*
 * Sets up a quantity input field the same way as the amount field. The difference is that its
 * DecimalTextWatcher gets the quantity format together with that format's own maximum fraction
 * digits, so the allowed decimals follow the format and are not a fixed number.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.text.method.DigitsKeyListener
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import ru.gardetra.sbis.commonstorekeeper.presentation.util.DecimalTextWatcher
import ru.gardetra.sbis.commonstorekeeper.presentation.util.TextFormatUtils

/**
 * Поле для ввода количества.
 */
class InputQuantityFieldView : AppCompatEditText {

    /**
     * Set in init, which runs in every constructor, so it is assigned before any other member can
     * read it.
     */
    private lateinit var currentWatcher: DecimalTextWatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // Only digits and a dot can be typed, as in the amount field.
        keyListener = DigitsKeyListener.getInstance("0123456789.")
        currentWatcher = createTextWatcher()
        addTextChangedListener(currentWatcher)
    }

    private fun createTextWatcher(): DecimalTextWatcher {
        // The fraction digit limit is read from quantityFormat.maximumFractionDigits each time a
        // watcher is made.
        return DecimalTextWatcher(
            this,
            TextFormatUtils.quantityFormat,
            TextFormatUtils.quantityFormat.maximumFractionDigits
        )
    }
}
