// Stand-in for the sign-in session of the login module (the native core's authorization): no sign-in
// is possible here, so no account is ever active and no auth event is ever sent.
package ru.gardetra.sbis.login

import io.reactivex.Observable
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/** Сессия без входа: учётной записи нет, выходить не из чего. */
internal object SignedOutSession : LoginInterface, LoginInterface.Provider {

    override val loginInterface: LoginInterface get() = this

    override val isAuthorized: Boolean get() = false

    override val currentAccount: UserAccount? get() = null

    override val eventsObservable: Observable<AuthEvent> = Observable.never()

    override val userAccountObservable: Observable<UserAccount> = Observable.never()

    override fun logout() = Unit
}
