package ru.gardetra.sbis.design.view.input.text.api.single_line

import android.content.Context
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.widget.EditText
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.base.utils.UpdateState

/**
 * Однострочное поле ввода: текст [value], подсказка [placeholder] и заголовок [title].
 * Поля с маской переопределяют обновление подсказки и реакцию на фокус.
 */
interface SingleLineInputViewControllerApi {

    /** Поле, в котором вводится текст; есть после [attach]. */
    val inputView: EditText

    /** Поле ввода дизайна, к которому присоединён контроллер. */
    val baseInputView: BaseInputView

    val context: Context

    /** Введённый текст. */
    var value: CharSequence

    /** Подсказка в пустом поле. */
    var placeholder: String

    /** Заголовок поля; null - без заголовка. */
    var title: String?

    /** Обработчик клавиш поля. */
    var actualKeyListener: KeyListener?

    /** Слушатель изменения текста, обновляющий [value]. */
    val valueChangedWatcher: TextWatcher

    /** Вызывается, когда подсказку нужно обновить. */
    var updateHintCallback: UpdateState

    /** Вызывается при смене фокуса поля. */
    var updateFocusCallback: UpdateState

    /** Создаёт содержимое поля в [baseInputView] и читает его атрибуты. */
    fun attach(baseInputView: BaseInputView, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)

    /** Подсказка и заголовок, которые показать при фокусе [isFocus]. */
    fun getPlaceholderAndTitle(isFocus: Boolean, placeholder: String): Pair<String?, String?>

    /** Показывает подсказку [placeholder] и заголовок [title]. */
    fun updatePlaceholderAndTitle(placeholder: String?, title: String?)

    /** Обновляет подсказку по фокусу [isFocus]. */
    fun updateInputViewHint(isFocus: Boolean)

    /** Реакция на смену фокуса. */
    fun updateOnFocusChanged(isFocus: Boolean)

    /** Ставит курсор в позицию [index]. */
    fun setSelection(index: Int)
}
