/*
 * Connects the login store with its view. View events become login intents, and state becomes a
 * model carrying only the progress flag. Labels drive the host router to leave the module or to
 * show an error.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login.ui

import android.view.View
import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPasswordStore
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPasswordStoreFactory
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter
import ru.gardetra.sbis.login.obnera.auth.util.bindStoreToViews
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер экрана входа по логину и паролю: связывает стор с view на каждую view фрагмента;
 * после входа модуль авторизации закрывается, ошибка входа показывается информером.
 */
internal class LoginPasswordController(
    fragment: LoginPasswordFragment,
    viewCreator: (View) -> LoginPasswordView,
    storeFactory: LoginPasswordStoreFactory,
    private val router: HostRouter
) {

    private val store = provideStore(fragment) { storeFactory.create() }

    init {
        // The three lambdas are the whole translation layer between store and view; the label
        // handler receives the store's one-off labels.
        bindStoreToViews(fragment, store, viewCreator, { it.asModel() }, { it.asIntent() }, ::handleLabel)
    }

    /**
     * The when is the function's expression, so it must cover every Label subtype; a new label
     * does not compile until a branch is added here.
     */
    private fun handleLabel(label: LoginPasswordStore.Label) = when (label) {
        LoginPasswordStore.Label.AuthCompleted -> router.exit()
        is LoginPasswordStore.Label.ShowError -> router.showError(label.message)
    }

    private fun LoginPasswordStore.State.asModel() = LoginPasswordView.Model(inProgress)

    /**
     * Enter is the only event, mapped field for field into LoginPassEnteredIntent.
     */
    private fun LoginPasswordView.Event.asIntent() = when (this) {
        is LoginPasswordView.Event.Enter -> LoginPasswordStore.LoginPassEnteredIntent(login, password)
    }
}
