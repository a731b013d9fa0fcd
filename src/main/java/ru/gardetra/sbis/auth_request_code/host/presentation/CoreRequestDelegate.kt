/*
 * Forwards the code module's requests to the core AuthService, fetched anew on every use.
 * requestCode returns the service's result and turns the phone-busy code into PhoneBusyError.
 * checkCode returns the address when no consent is needed; otherwise it returns a
 * ConfirmationRequiredException value instead of throwing it. sendSocialData throws when the
 * service refuses the token.
 */
package ru.gardetra.sbis.auth_request_code.host.presentation

import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.ConfirmationRequiredException
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.PhoneBusyError
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData

/**
 * Запросы модуля кода к сервису авторизации ядра; подтверждённый адрес - результат кода (или
 * [ConfirmationRequiredException], если сначала нужно согласие).
 */
internal class CoreRequestDelegate : RequestDelegate {

    private val service: AuthService get() = AuthService.instance()

    override fun requestCode(recipient: String): Int = try {
        service.sendConfirmationCode(recipient)
    } catch (error: SbisException) {
        // Other SbisException codes are rethrown unchanged, and other exception types pass
        // straight through.
        throw if (error.errorCode == AuthService.PHONE_BUSY) PhoneBusyError(recipient) else error
    }

    override fun checkCode(recipient: String, code: String): Any {
        val consentRequired = service.confirmContact(recipient, code)
        return if (consentRequired) ConfirmationRequiredException() else recipient
    }

    override fun sendSocialData(data: SocialAuthData) {
        // A null token is sent as an empty string, and the provider is sent by its enum name.
        if (!service.authBySocialNetwork(data.socialProvider.name, data.token.orEmpty())) {
            throw SbisException(401, "social auth refused", "")
        }
    }
}
