package ru.gardetra.sbis.verification_decl.login

import io.reactivex.Observable
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/**
 * Интерфейс управления активной сессией пользователя.
 */
interface LoginInterface : Feature {

    /** Выполнен ли вход. */
    val isAuthorized: Boolean

    /** Текущая учётная запись, null без входа. */
    val currentAccount: UserAccount?

    /** События входа и выхода. */
    val eventsObservable: Observable<AuthEvent>

    /** Учётная запись при каждой её смене. */
    val userAccountObservable: Observable<UserAccount>

    /** Выйти из учётной записи. */
    fun logout()

    /**
     * Поставщик [LoginInterface] для зависимостей модулей.
     */
    interface Provider : Feature {
        val loginInterface: LoginInterface
    }
}
