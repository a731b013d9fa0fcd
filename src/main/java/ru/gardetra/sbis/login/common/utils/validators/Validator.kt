package ru.gardetra.sbis.login.common.utils.validators

import ru.gardetra.sbis.login.common.data.repository.validation.ValidationRepository

/** Проверка адреса, на который отправляется код: телефона или почты. */
class Validator(private val validationRepository: ValidationRepository) {

    fun isValidRecipient(recipient: String, byPhone: Boolean): Boolean =
        if (byPhone) validationRepository.isPhone(recipient) else validationRepository.isEmail(recipient)
}
