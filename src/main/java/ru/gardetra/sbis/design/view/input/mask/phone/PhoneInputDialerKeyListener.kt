package ru.gardetra.sbis.design.view.input.mask.phone

import android.text.InputType
import android.text.method.NumberKeyListener

/** Клавиши поля номера телефона: цифры и знаки номера, клавиатура набора номера. */
object PhoneInputDialerKeyListener : NumberKeyListener() {

    private val acceptedChars = "0123456789+-() ".toCharArray()

    override fun getAcceptedChars(): CharArray = acceptedChars

    override fun getInputType(): Int = InputType.TYPE_CLASS_PHONE
}
