package ru.gardetra.sbis.catalog_screens.presentation.widget.input

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView

/**
 * Поле ввода экранов каталога: поле [inputField] и две кнопки-значка справа ([rightIcon1] - выбрать,
 * [rightIcon2] - убрать), изначально скрытые. Ошибка подсвечивает поле.
 */
class EditFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val inputField = EditText(context).apply { setSingleLine(true) }

    val rightIcon1: TextView = icon("▾")

    val rightIcon2: TextView = icon("✕")

    private val normalColor = inputField.currentTextColor

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(inputField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightIcon1)
        addView(rightIcon2)
    }

    /** Текст поля. */
    fun setText(text: CharSequence?) = inputField.setText(text)

    /** Подсветить поле как ошибочное. */
    fun setError() = inputField.setTextColor(Color.RED)

    /** Снять подсветку ошибки. */
    fun resetError() = inputField.setTextColor(normalColor)

    private fun icon(symbol: String) = SbisTextView(context).apply {
        text = symbol
        visibility = View.GONE
        setPadding(16, 16, 16, 16)
    }
}
