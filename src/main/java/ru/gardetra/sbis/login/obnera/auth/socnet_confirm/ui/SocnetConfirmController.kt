/*
 * Connects the phone confirmation store with its view and with the code screen. View events become
 * phone intents. Labels open the code screen, exit the module or show an error. A code-screen
 * result under SMS_CONFIRMED becomes a finish-registration intent.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui

import android.view.View
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeConfig
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeFragment
import ru.gardetra.sbis.login.obnera.auth.code.presentation.CodeUseCase
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostRouter
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStore
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.store.SocnetConfirmStoreFactory
import ru.gardetra.sbis.login.obnera.auth.util.bindStoreToViews
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер подтверждения номера при регистрации через соцсеть: после отправки кода открывается
 * экран ввода кода, подтверждённый номер завершает регистрацию, после неё модуль закрывается, ошибки
 * показываются информером.
 */
internal class SocnetConfirmController(
    fragment: SocnetConfirmFragment,
    viewCreator: (View) -> SocnetConfirmView,
    storeFactory: SocnetConfirmStoreFactory,
    private val router: HostRouter
) {

    private val store = provideStore(fragment) { storeFactory.create() }

    init {
        bindStoreToViews(fragment, store, viewCreator, { it.asModel() }, { it.asIntent() }, ::handleLabel)
        // The listener sits on the parent fragment manager and is tied to this fragment's
        // lifecycle. Results are delivered only while the fragment is at least started, and the
        // listener is removed when it is destroyed. The bundle is ignored, so any result under
        // this key finishes registration.
        fragment.parentFragmentManager.setFragmentResultListener(CodeFragment.SMS_CONFIRMED, fragment) { _, _ ->
            store.accept(SocnetConfirmStore.Intent.FinishRegistration)
        }
    }

    /**
     * ShowSendCode opens the code screen in SMS confirmation mode for the phone carried by the
     * label.
     */
    private fun handleLabel(label: SocnetConfirmStore.Label) = when (label) {
        is SocnetConfirmStore.Label.ShowSendCode -> router.showCodeFragment(CodeConfig(CodeUseCase.SMS_CONFIRM, label.phone))
        SocnetConfirmStore.Label.AuthCompleted -> router.exit()
        is SocnetConfirmStore.Label.ErrorMessage -> router.showError(label.message)
    }

    private fun SocnetConfirmStore.State.asModel() = SocnetConfirmView.Model(inProgress, phoneStatus)

    /**
     * The view has no finish event, so FinishRegistration is only sent from the fragment result
     * listener above.
     */
    private fun SocnetConfirmView.Event.asIntent(): SocnetConfirmStore.Intent = when (this) {
        is SocnetConfirmView.Event.SendCode -> SocnetConfirmStore.Intent.PhoneEntered(phone)
        SocnetConfirmView.Event.PhoneChanged -> SocnetConfirmStore.Intent.PhoneChanged
    }
}
