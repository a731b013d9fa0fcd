package ru.gardetra.sbis.login.obnera.auth.host.domain

import io.reactivex.Maybe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.BadPhoneException
import ru.gardetra.sbis.login.common.domain.datastructures.exceptions.PhoneBusyError
import ru.gardetra.sbis.login.common.registration.domain.datastructures.BeginRegistrationResult
import ru.gardetra.sbis.login.common.registration.domain.datastructures.UserRegistrationData
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthData

/**
 * Процедура быстрого входа клиента: по номеру телефона с кодом или через соцсеть.
 *
 * @param service служба авторизации.
 */
class FastEntryProcedure(private val service: () -> AuthService = AuthService::instance) {

    /** Номер, на который идёт регистрация через соцсеть. */
    private var socNetPhone: String? = null

    /**
     * Начать вход по номеру [phone]: ему отправляется код. null - пользователь известен,
     * иначе - его нужно зарегистрировать.
     *
     * @throws BadPhoneException номер задан неверно.
     */
    suspend fun begin(phone: String): BeginRegistrationResult? {
        val normalized = normalize(phone)
        return withContext(Dispatchers.IO) {
            if (service().beginFastEntry(normalized)) null
            else BeginRegistrationResult(UserRegistrationData(phone = normalized))
        }
    }

    /** Войти по номеру [phone] и коду [code]. */
    suspend fun confirmCode(phone: String, code: String) {
        val normalized = normalize(phone)
        withContext(Dispatchers.IO) { service().authByPhoneCode(normalized, code.trim()) }
    }

    /**
     * Войти через соцсеть по данным [data]: без значения - вход выполнен, со значением - аккаунт
     * соцсети ни к кому не привязан и пользователя нужно зарегистрировать.
     */
    fun loginOrRegBySocialNetwork(data: SocialAuthData): Maybe<BeginRegistrationResult> = Maybe.fromCallable {
        if (service().authBySocialNetwork(data.socialProvider.name, data.token.orEmpty())) null
        else BeginRegistrationResult(UserRegistrationData(data.firstName, data.lastName))
    }

    /**
     * Проверить, что номер [phone] можно привязать к новой учётной записи.
     *
     * @throws BadPhoneException номер задан неверно.
     * @throws PhoneBusyError номер занят.
     */
    suspend fun isPhoneAvailbable(phone: String) {
        val normalized = normalize(phone)
        if (!withContext(Dispatchers.IO) { service().isPhoneAvailable(normalized) }) throw PhoneBusyError(phone)
    }

    /** Продолжить регистрацию через соцсеть с номером [phone]: на него отправляется код. */
    suspend fun continueRegistrationBySocNet(phone: String) {
        val normalized = normalize(phone)
        withContext(Dispatchers.IO) { service().beginFastEntry(normalized) }
        socNetPhone = normalized
    }

    /** Завершить регистрацию через соцсеть: вход по номеру, подтверждённому кодом. */
    suspend fun finishRegistration() {
        check(socNetPhone != null && service().accountPhone() == socNetPhone) { "Номер телефона не подтверждён" }
    }

    private companion object {
        /** Номер в виде 7XXXXXXXXXX; 8 в начале и номер без кода страны приводятся к нему. */
        fun normalize(phone: String): String {
            val digits = phone.filter(Char::isDigit)
            val normalized = when {
                digits.length == 10 -> "7$digits"
                digits.length == 11 && digits.startsWith("8") -> "7" + digits.drop(1)
                else -> digits
            }
            if (normalized.length != 11 || !normalized.startsWith("7")) throw BadPhoneException(phone)
            return normalized
        }
    }
}
