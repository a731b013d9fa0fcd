package ru.gardetra.sbis.design.view.input.mask.phone.api

import ru.gardetra.sbis.design.view.input.mask.phone.PhoneFormat

/** Поле ввода номера телефона. */
interface PhoneInputViewApi {

    /** Подсказка после кода страны. */
    var placeholder: String

    /** Код страны, подставляемый в пустое поле (+7). */
    var areaCode: UShort

    /** Формат номера. */
    var phoneFormat: PhoneFormat
}
