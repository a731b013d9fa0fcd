package ru.gardetra.sbis.login.obnera.auth.entry.login.store

import com.arkivanov.mvikotlin.core.store.Store

/** Стор экрана входа по логину и паролю. */
internal interface LoginPasswordStore :
    Store<LoginPasswordStore.LoginPassEnteredIntent, LoginPasswordStore.State, LoginPasswordStore.Label> {

    /** Введены логин [login] и пароль [password]. */
    data class LoginPassEnteredIntent(val login: String, val password: String)

    /** Состояние: выполняется ли вход. */
    data class State(val inProgress: Boolean = false)

    /** Вход начат или закончен. */
    data class InProgressMsg(val inProgress: Boolean)

    /** Разовые события экрана. */
    sealed interface Label {
        /** Вход выполнен. */
        object AuthCompleted : Label

        /** Показать ошибку [message]. */
        data class ShowError(val message: String) : Label
    }
}
