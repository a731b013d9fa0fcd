package ru.gardetra.sbis.design.view.input.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** База полей ввода дизайна: контейнер, в который конкретное поле помещает своё содержимое. */
open class BaseInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)
