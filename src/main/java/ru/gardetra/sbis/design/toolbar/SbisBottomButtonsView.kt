package ru.gardetra.sbis.design.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button as AndroidButton
import android.widget.LinearLayout

/**
 * Панель кнопок внизу экрана: кнопки в ряд, поровну делящие ширину.
 */
class SbisBottomButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Кнопка панели.
     *
     * @property id идентификатор, который получает [OnBottomButtonClickListener]
     * @property title текст кнопки
     */
    data class Button(val id: Int, val title: String)

    /** Слушатель нажатий на кнопки панели. */
    interface OnBottomButtonClickListener {
        /** Нажата кнопка с идентификатором [id]. */
        fun onBottomButtonClick(id: Int)
    }

    private var listener: OnBottomButtonClickListener? = null
    private val buttonViews = LinkedHashMap<Int, AndroidButton>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /** Установить слушатель нажатий; null - нажатия никуда не передаются. */
    fun setOnBottomButtonClickListener(listener: OnBottomButtonClickListener?) {
        this.listener = listener
    }

    /**
     * Добавить кнопки [buttons] в конец панели. Кнопка с идентификатором, который уже есть на
     * панели, заменяет прежнюю на её месте.
     */
    fun addButtons(buttons: List<Button>) {
        buttons.forEach { button ->
            val view = buttonViews.getOrPut(button.id) {
                AndroidButton(context).also {
                    it.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    it.setOnClickListener { listener?.onBottomButtonClick(button.id) }
                    addView(it)
                }
            }
            view.text = button.title
        }
    }

    /** Сделать кнопку [id] доступной или недоступной; нет такой кнопки - ничего не меняется. */
    fun setButtonEnabled(id: Int, isEnabled: Boolean) {
        buttonViews[id]?.isEnabled = isEnabled
    }
}
