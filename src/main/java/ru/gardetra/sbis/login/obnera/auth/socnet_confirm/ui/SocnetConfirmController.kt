package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui

import android.view.View
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeConfig
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeUseCase
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStore
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStoreFactory
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер подтверждения номера при регистрации через соцсеть: после отправки кода открывается
 * экран ввода кода, после регистрации модуль закрывается, ошибки показываются информером.
 */
internal class SocnetConfirmController(
    fragment: SocnetConfirmFragment,
    viewCreator: (View) -> SocnetConfirmView,
    storeFactory: SocnetConfirmStoreFactory,
    private val router: HostRouter
) {

    private val store = provideStore(fragment) { storeFactory.create() }

    init {
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner ?: return@observe
            val view = viewCreator(fragment.requireView())
            bind {
                store.states.map { SocnetConfirmView.Model(it.inProgress, it.phoneStatus) } bindTo view
                view.events.map { it.asIntent() } bindTo store
                store.labels bindTo ::handleLabel
            }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    private fun handleLabel(label: SocnetConfirmStore.Label) = when (label) {
        is SocnetConfirmStore.Label.ShowSendCode -> router.showCodeFragment(CodeConfig(CodeUseCase.SMS_CONFIRM, label.phone))
        SocnetConfirmStore.Label.AuthCompleted -> router.exit()
        is SocnetConfirmStore.Label.ErrorMessage -> router.showError(label.message)
    }

    private fun SocnetConfirmView.Event.asIntent(): SocnetConfirmStore.Intent = when (this) {
        is SocnetConfirmView.Event.SendCode -> SocnetConfirmStore.Intent.PhoneEntered(phone)
        SocnetConfirmView.Event.PhoneChanged -> SocnetConfirmStore.Intent.PhoneChanged
    }
}
