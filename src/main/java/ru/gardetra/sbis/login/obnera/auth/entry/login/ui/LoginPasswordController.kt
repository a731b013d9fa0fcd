package ru.gardetra.sbis.login.obnera.auth.entry.login.ui

import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPasswordStore
import ru.gardetra.sbis.login.obnera.auth.entry.login.store.LoginPasswordStoreFactory
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter
import ru.gardetra.sbis.mvi_extension.attachTo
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
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner ?: return@observe
            val view = viewCreator(fragment.requireView())
            bind {
                store.states.map { LoginPasswordView.Model(it.inProgress) } bindTo view
                view.events.map { it.asIntent() } bindTo store
                store.labels bindTo ::handleLabel
            }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    private fun handleLabel(label: LoginPasswordStore.Label) = when (label) {
        LoginPasswordStore.Label.AuthCompleted -> router.exit()
        is LoginPasswordStore.Label.ShowError -> router.showError(label.message)
    }

    private fun LoginPasswordView.Event.asIntent() = when (this) {
        is LoginPasswordView.Event.Enter -> LoginPasswordStore.LoginPassEnteredIntent(login, password)
    }
}
