// Stand-in for the sign-in session of the native core's authorization: no account is active until the
// stand-in AuthService has checked a login/password or a phone code against a record of the core's
// table "auth_accounts"; nothing else signs in.
package ru.gardetra.sbis.login

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/** Сессия ядра: учётная запись, под которой выполнен вход, и события входа и выхода. */
object CoreSession : LoginInterface, LoginInterface.Provider {

    private val events = PublishSubject.create<AuthEvent>()
    private val accounts = PublishSubject.create<UserAccount>()

    /** Запись учётной записи, под которой выполнен вход. */
    @Volatile
    var accountRecord: JsonObject? = null
        private set

    override val loginInterface: LoginInterface get() = this

    override val isAuthorized: Boolean get() = accountRecord != null

    override val currentAccount: UserAccount?
        get() = accountRecord?.let {
            UserAccount(it.int("user_id") ?: 0, it.string("person_id"), it.string("name").orEmpty(), it.string("surname").orEmpty(), it.flag("demo"))
        }

    override val eventsObservable: Observable<AuthEvent> = events

    override val userAccountObservable: Observable<UserAccount> = accounts

    /** Войти под проверенной записью [record]. */
    fun signIn(record: JsonObject) {
        accountRecord = record
        accounts.onNext(currentAccount!!)
        events.onNext(AuthEvent(AuthEvent.EventType.LOGIN))
    }

    override fun logout() {
        if (accountRecord == null) return
        accountRecord = null
        events.onNext(AuthEvent(AuthEvent.EventType.LOGOUT))
    }
}
