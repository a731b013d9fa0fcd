/*
 * Shows the phone entry form for registration through a social network. Its controller comes from
 * the assisted factory that HostComponent assigns, and it is built before the layout is inflated.
 */
package ru.gardetra.sbis.login.obnera.auth.socnet_confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.common.utils.Injector
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.di.SocnetConfirmAssistedFactory
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmViewImpl

/** Экран ввода номера телефона для регистрации через соцсеть. */
internal class SocnetConfirmFragment : BaseFragment() {

    /**
     * Must be set by HostComponent.injectSocnetConfirm before the first onCreateView, or building
     * the lazy controller throws UninitializedPropertyAccessException.
     */
    lateinit var assistedFactory: SocnetConfirmAssistedFactory

    init {
        Injector(this)
    }

    /** Контроллер экрана, создаётся с первой view (зависимости внедряются после onCreate). */
    private val controller by lazy { assistedFactory.inject(this, ::SocnetConfirmViewImpl) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Touching the lazy property builds the controller once per fragment instance; a recreated
        // view reuses it.
        controller
        return inflater.inflate(R.layout.auth_obnera_socnet_confirm_fragment, container, false)
    }
}
