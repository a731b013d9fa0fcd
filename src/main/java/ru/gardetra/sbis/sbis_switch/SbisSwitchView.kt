package ru.gardetra.sbis.sbis_switch

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

/** Переключатель: нажатие меняет отметку [isChecked], затем вызывается обработчик нажатия. */
open class SbisSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs)
