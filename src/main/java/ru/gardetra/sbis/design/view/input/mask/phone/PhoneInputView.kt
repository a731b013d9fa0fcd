package ru.gardetra.sbis.design.view.input.mask.phone

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import ru.gardetra.sbis.design.view.input.base.BaseInputView
import ru.gardetra.sbis.design.view.input.mask.phone.api.PhoneInputViewApi
import ru.gardetra.sbis.design.view.input.mask.phone.api.PhoneInputViewController

/** Поле ввода номера телефона: код страны в пустом поле при фокусе и разметка номера. */
class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val controller: PhoneInputViewController = PhoneInputViewController()
) : BaseInputView(context, attrs, defStyleAttr, defStyleRes), PhoneInputViewApi by controller {

    /** Поле, в котором вводится номер. */
    val inputView: EditText get() = controller.inputView

    init {
        controller.attach(this, attrs, defStyleAttr, defStyleRes)
        controller.updateHintCallback.onChange()
    }
}
