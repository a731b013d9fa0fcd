/*
 * Stacks a title text above a value text and exposes them as string properties whose setters hide
 * the matching view when the string is empty. Text colors are set separately.
 */
package ru.obnera.design.view.discount_card_panel_view.template_block

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isVisible

/**
 * Блок шаблона дисконтной карты: подпись [title] над значением [value]; пустой текст не
 * показывается.
 */
class TemplateBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val valueView = TextView(context)

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
            titleView.isVisible = value.isNotEmpty()
        }

    var value: String
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
            valueView.isVisible = value.isNotEmpty()
        }

    fun setTitleColor(@ColorInt color: Int) = titleView.setTextColor(color)

    fun setValueColor(@ColorInt color: Int) = valueView.setTextColor(color)

    /**
     * Runs after titleView and valueView are created above. Setting both to empty strings hides
     * them until a caller assigns non-empty text: title = "Balance" shows the title, while value
     * stays hidden.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(valueView)
        title = ""
        value = ""
    }
}
