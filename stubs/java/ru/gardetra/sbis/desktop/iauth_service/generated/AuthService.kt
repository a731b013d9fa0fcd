// Stand-in for the native core's authorization service (binding ru.gardetra.sbis.desktop.iauth_service.generated):
// it checks what the user entered against the records of the core's table "auth_accounts"
// ({"login", "password", "phone", "code", "social_provider", "social_token", "user_id", "name", "surname"})
// and signs CoreSession in only on a match; anything else is refused as the server would refuse it.
package ru.gardetra.sbis.desktop.iauth_service.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/** Служба авторизации ядра. */
class AuthService private constructor() {

    private fun account(match: (JsonObject) -> Boolean): JsonObject? =
        NativeCoreData.table(TABLE).map { it.asJsonObject }.firstOrNull(match)

    /** Войти по логину и паролю. */
    @Throws(SbisException::class)
    fun authByLogin(login: String, password: String) {
        val record = account { it.string("login") == login && it.string("password") == password }
            ?: throw SbisException(401, "auth by login refused", "Неверный логин или пароль")
        CoreSession.signIn(record)
    }

    /** Начать вход по номеру [phone]: true - пользователь известен и ему отправлен код. */
    fun beginFastEntry(phone: String): Boolean = account { it.string("phone") == phone } != null

    /** Свободен ли номер [phone] для новой учётной записи. */
    fun isPhoneAvailable(phone: String): Boolean = account { it.string("phone") == phone } == null

    /** Войти по номеру [phone] и коду [code] из СМС. */
    @Throws(SbisException::class)
    fun authByPhoneCode(phone: String, code: String) {
        val record = account { it.string("phone") == phone && it.string("code") == code }
            ?: throw SbisException(403, "wrong code", "Неверный код")
        CoreSession.signIn(record)
    }

    /** Войти через соцсеть [provider] с токеном [token]: false - аккаунт соцсети ни к кому не привязан. */
    fun authBySocialNetwork(provider: String, token: String): Boolean {
        val record = account { it.string("social_provider") == provider && it.string("social_token") == token }
            ?: return false
        CoreSession.signIn(record)
        return true
    }

    companion object {
        private const val TABLE = "auth_accounts"
        private val instance = AuthService()

        @JvmStatic
        fun instance(): AuthService = instance
    }
}
