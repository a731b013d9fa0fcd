/*
 * Hosts the login-and-password form, whose inflated layout is driven by a controller taken from
 * the assisted factory that HostComponent assigns to this fragment.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.common.utils.Injector
import ru.gardetra.sbis.login.obnera.auth.entry.login.di.LoginPasswordAssistedFactory
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordViewImpl

/** Экран входа по логину и паролю. */
internal class LoginPasswordFragment : BaseFragment() {

    /**
     * Lateinit, so reading it before HostComponent.injectLoginPassword has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assistedFactory: LoginPasswordAssistedFactory

    init {
        Injector(this)
    }

    /** Контроллер экрана, создаётся с первой view (зависимости внедряются после onCreate). */
    private val controller by lazy { assistedFactory.inject(this, ::LoginPasswordViewImpl) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The bare reference forces the lazy controller to be built before the layout is inflated,
        // once per fragment instance; later onCreateView calls reuse it.
        controller
        return inflater.inflate(R.layout.auth_obnera_login_password_fragment, container, false)
    }
}
