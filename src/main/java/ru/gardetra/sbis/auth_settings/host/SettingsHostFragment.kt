/*
 * Hosts the login settings flow in a bare container and wires its screen by hand. The router opens
 * the settings screen on a fresh start. A back callback, enabled only while the child back stack
 * has entries, pops that stack before the activity sees the press. A confirmation result pops the
 * top entry and tells the settings screen's model. androidInjector builds a LoginSettingsViewModel
 * into each LoginSettingsFragment, the only class in its map.
 */
package ru.gardetra.sbis.auth_settings.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import ru.gardetra.sbis.auth_settings.AuthSettingsPlugin
import ru.gardetra.sbis.auth_settings.R
import ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures.LoginContactType
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.LoginSettingsFragment
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.LoginSettingsRouter
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel.LoginSettingsViewModel
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner

/**
 * Хост настроек входа: экран способов входа и открытые из него экраны; "назад" возвращает по стеку
 * хоста, подтверждённый контакт получает экран способов входа.
 */
internal class SettingsHostFragment : BaseFragment(), HasAndroidInjector {

    /**
     * Taken when the fragment object is created and shared by the router lambda and every injected
     * view model.
     */
    private val authService = AuthService.instance()

    /**
     * Built on first use. The lambda reads the account phone for PHONE and the account e-mail for
     * any other contact type.
     */
    private val router by lazy {
        SettingsHostRouter(this, R.id.auth_settings_host_container) { type ->
            if (type == LoginContactType.PHONE) authService.accountPhone() else authService.accountEmail()
        }
    }

    /**
     * Starts disabled; it is turned on only while the child stack is non-empty.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        childFragmentManager.addOnBackStackChangedListener {
            backCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        }
        // Also set once now, since after recreation the restored stack may already hold entries
        // before any change event fires.
        backCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        // If the screen with the settings tag is missing or is not a LoginSettingsFragment, the
        // pop still happens but no model is told.
        childFragmentManager.setFragmentResultListener(SettingsHostRouter.CONFIRMATION_REQUEST_KEY, this) { _, _ ->
            childFragmentManager.popBackStack()
            (childFragmentManager.findFragmentByTag(SettingsHostRouter.LOGIN_SETTINGS_TAG) as? LoginSettingsFragment)
                ?.viewModel?.onContactConfirmed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.auth_settings_host_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fresh start only; after recreation, the child manager restores the screen itself.
        if (savedInstanceState == null) router.showLoginSettings()
    }

    /**
     * A new injector is built on each call. Its class map holds only LoginSettingsFragment, and
     * the second map, keyed by class name, is empty.
     */
    override fun androidInjector(): AndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            LoginSettingsFragment::class.java to Provider {
                AndroidInjector.Factory<LoginSettingsFragment> { AndroidInjector { inject(it) } }
            }
        ),
        emptyMap()
    )

    private fun inject(fragment: LoginSettingsFragment) {
        // Each fragment gets its own command runner tied to it, while the host's router is shared.
        val loginRouter = LoginSettingsRouter(requireContext(), router, FragmentCommandRunner(fragment))
        // A new view model is built for each injection, so a recreated fragment starts from a
        // fresh model.
        fragment.viewModel = LoginSettingsViewModel(
            resources, loginRouter, authService, AuthSettingsPlugin.loginInterface.get(),
            AuthSettingsPlugin.networkUtils.get(), DispatcherProvider()
        )
    }
}
