package ru.gardetra.sbis.auth_request_code.code

import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData

/** Запросы модуля кода к сервису; выполняются вне главного потока. */
interface RequestDelegate {

    /** Отправить код на [recipient]; ответ - сколько секунд ждать до повторной отправки. */
    fun requestCode(recipient: String): Int

    /** Проверить [code], отправленный на [recipient]; ответ передаётся экрану как результат кода. */
    fun checkCode(recipient: String, code: String): Any

    /** Продолжить по данным входа через соцсеть [data]. */
    fun sendSocialData(data: SocialAuthData)
}
