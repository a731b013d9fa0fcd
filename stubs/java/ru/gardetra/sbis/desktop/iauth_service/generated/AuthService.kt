// Stand-in for the native core's authorization service (binding ru.gardetra.sbis.desktop.iauth_service.generated):
// it checks what the user entered against the records of the core's table "auth_accounts"
// ({"login", "password", "phone", "code", "social_provider", "social_token", "user_id", "name", "surname"})
// and signs CoreSession in only on a match; anything else is refused as the server would refuse it.
// A contact of the signed-in account is confirmed by a code that it "sends" into table "confirmation_codes"
// ({"contact", "code"}), the inbox where a run or a test reads it as a user reads the message; the right
// code writes the contact into the account record. A phone without an account gets its code there too
// (contact: the phone's digits), and only that code registers the phone as a new account and signs it in.
// The login method of the account ("login_type": PHONE, EMAIL or PHONE_AND_EMAIL) is kept on its record
// as it was last set (confirming a contact does not change it); a method needs its confirmed contact.
package ru.gardetra.sbis.desktop.iauth_service.generated

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string
import kotlin.random.Random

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

    /** Начать вход по номеру [phone]: true - пользователь известен; новому номеру отправляется код регистрации. */
    fun beginFastEntry(phone: String): Boolean {
        if (account { it.string("phone") == phone } != null) return true
        sendCode(phone)
        return false
    }

    /** Свободен ли номер [phone] для новой учётной записи. */
    fun isPhoneAvailable(phone: String): Boolean = account { it.string("phone") == phone } == null

    /** Войти по номеру [phone] и коду [code] из СМС; номер без учётной записи регистрируется кодом, отправленным на него. */
    @Throws(SbisException::class)
    fun authByPhoneCode(phone: String, code: String) {
        val record = account { it.string("phone") == phone && it.string("code") == code }
            ?: register(phone, code)
            ?: throw SbisException(403, "wrong code", "Неверный код")
        CoreSession.signIn(record)
    }

    /** Новая учётная запись номера [phone], если он свободен и [code] ему отправлен; иначе null. */
    private fun register(phone: String, code: String): JsonObject? {
        if (!isPhoneAvailable(phone) || takeCode(phone, code) == null) return null
        return JsonObject().apply {
            addProperty("phone", phone)
            addProperty("user_id", NativeCoreData.records(TABLE).maxOf { it.int("user_id") ?: 0 } + 1)
            NativeCoreData.add(TABLE, this)
        }
    }

    /** Войти через соцсеть [provider] с токеном [token]: false - аккаунт соцсети ни к кому не привязан. */
    fun authBySocialNetwork(provider: String, token: String): Boolean {
        val record = account { it.string("social_provider") == provider && it.string("social_token") == token }
            ?: return false
        CoreSession.signIn(record)
        return true
    }

    /** Отправить код подтверждения на [contact]; номер другой учётной записи - ошибка [PHONE_BUSY]. */
    @Throws(SbisException::class)
    fun sendConfirmationCode(contact: String): Int {
        val signed = CoreSession.accountRecord ?: throw SbisException(401, "not signed in", "Войдите в учётную запись")
        val phone = contact.filter(Char::isDigit)
        if (account { it !== signed && (it.string("phone") == phone || it.string("email") == contact) } != null) {
            throw SbisException(PHONE_BUSY, "contact busy", "Контакт $contact занят")
        }
        sendCode(contact)
        return RESEND_SECONDS
    }

    private fun sendCode(contact: String) {
        codes.removeAll { it.asJsonObject.string("contact") == contact }
        codes.add(JsonObject().apply {
            addProperty("contact", contact)
            addProperty("code", "%04d".format(Random.nextInt(10000)))
        })
    }

    /** Забрать из отправленных код [code] адреса [contact]; null - такого не отправляли. */
    private fun takeCode(contact: String, code: String): JsonElement? =
        codes.firstOrNull { it.asJsonObject.string("contact") == contact && it.asJsonObject.string("code") == code }?.also { codes.remove(it) }

    /**
     * Подтвердить [contact] кодом [code]: контакт записывается в учётную запись, под которой выполнен вход.
     * Ответ - нужно ли ещё согласие с условиями (флаг записи "consent_required").
     */
    @Throws(SbisException::class)
    fun confirmContact(contact: String, code: String): Boolean {
        takeCode(contact, code) ?: throw SbisException(403, "wrong code", "Неверный код")
        val phone = contact.filter(Char::isDigit)
        val account = CoreSession.accountRecord ?: return false
        if (!account.has("login_type")) account.addProperty("login_type", loginType())
        if ('@' in contact) account.addProperty("email", contact) else account.addProperty("phone", phone)
        return account.flag("consent_required")
    }

    /** Принять условия сервиса для учётной записи, под которой выполнен вход. */
    fun acceptConsent() {
        CoreSession.accountRecord?.addProperty("consent_required", false)
    }

    /** Сменить пароль учётной записи [userId]: текущий пароль должен совпасть. */
    @Throws(SbisException::class)
    fun changePassword(userId: Int, oldPassword: String, newPassword: String) {
        val record = account { it.int("user_id") == userId && it.string("password").orEmpty() == oldPassword }
            ?: throw SbisException(403, "wrong password", "Неверный текущий пароль")
        record.addProperty("password", newPassword)
    }

    /** Подтверждённый телефон (цифры) учётной записи, под которой выполнен вход; null - не указан. */
    fun accountPhone(): String? = CoreSession.accountRecord?.string("phone")

    /** Подтверждённая почта учётной записи, под которой выполнен вход; null - не указана. */
    fun accountEmail(): String? = CoreSession.accountRecord?.string("email")

    /** Способ входа учётной записи: заданный, а без него - по тем контактам, что есть. */
    fun loginType(): String = CoreSession.accountRecord?.string("login_type")
        ?: if (accountPhone() == null && accountEmail() != null) "EMAIL" else "PHONE"

    /** Сменить способ входа учётной записи на [type]: контакт, по которому входить, должен быть подтверждён. */
    @Throws(SbisException::class)
    fun setLoginType(type: String) {
        val record = CoreSession.accountRecord ?: throw SbisException(401, "not signed in", "Войдите в учётную запись")
        if ((type != "EMAIL" && accountPhone() == null) || (type != "PHONE" && accountEmail() == null)) {
            throw SbisException(422, "contact not confirmed", "Сначала подтвердите контакт")
        }
        record.addProperty("login_type", type)
    }

    private val codes get() = NativeCoreData.table(CODES)

    companion object {
        /** Код ошибки: контакт принадлежит другой учётной записи. */
        const val PHONE_BUSY = 409
        private const val RESEND_SECONDS = 60
        private const val CODES = "confirmation_codes"
        private const val TABLE = "auth_accounts"
        private val instance = AuthService()

        @JvmStatic
        fun instance(): AuthService = instance
    }
}
