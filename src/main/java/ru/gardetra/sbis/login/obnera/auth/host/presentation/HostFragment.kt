/*
 * Hosts the sign-in and registration screens: it injects itself from the plugin's shared
 * component, gives child fragments its injector and asks the router to show the main screen.
 * Screen options and the result key come from the arguments bundle that create fills, and they are
 * read back through argument delegates with matching keys. The fragment instance is retained, so
 * these values and the lazily read authorization flag outlive configuration changes.
 */
package ru.gardetra.sbis.login.obnera.auth.host.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.common.utils.extentions.argument
import ru.gardetra.sbis.login.obnera.auth.SabyClientsAuthPlugin
import ru.gardetra.sbis.login.obnera.auth.host.di.HostComponentProvider

/**
 * Host фрагмент для рег/аута в сабиклиентах.
 *
 * Отображает [MainFragment], навигация по фрагментам происходит в нем, см. [HostRouter]
 * Через аргументы передается видимость блоков соцсетей и видимость кнопки "Войти через вк"
 * Также через аргументы передается resultKey для результата авторизации
 */
internal class HostFragment : BaseFragment(), HasAndroidInjector {

    /** @SelfDocumented */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /** @SelfDocumented */
    @Inject
    lateinit var hostRouter: HostRouter

    /**
     * These keys must match the ones create writes; the second value is the fallback passed to
     * argument.
     */
    val socialNetworksVisible: Boolean by argument("ARG_SOCIAL_NETWORK_VISIBLE", true)
    val vkVisible: Boolean by argument("ARG_VK_VISIBLE", true)
    val resultKey: String by argument("ARG_RESULT_KEY", "FAST_ENTRY_RESULT_KEY")

    /** @SelfDocumented */
    val isAuthorized: Boolean by lazy {
        // Read once, on first access, and then kept for the life of this instance, so later
        // changes to the plugin's flag are not seen here.
        SabyClientsAuthPlugin.isAuthorized
    }

    /** @SelfDocumented */
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that child fragments restored there already
        // find androidInjector ready.
        HostComponentProvider.provide(this, SabyClientsAuthPlugin.singletonComponent).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Keeps this instance, with its injected router and lazy values, across configuration
        // changes.
        retainInstance = true
        return inflater.inflate(R.layout.auth_obnera_host_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the fragment manager has already restored the child fragments, so the
        // main screen is shown only on the first creation.
        if (savedInstanceState == null) {
            hostRouter.showMainFragment()
        }
    }

    companion object {
        /**
         * Создаем [HostFragment], заполняем аргументы.
         */
        fun create(
            socialNetworksVisible: Boolean,
            resultKey: String,
            vkVisible: Boolean,
        ): HostFragment {
            return HostFragment().apply {
                // Keys here must match the argument delegates above, or the fallbacks are used.
                arguments = bundleOf(
                    "ARG_SOCIAL_NETWORK_VISIBLE" to socialNetworksVisible,
                    "ARG_RESULT_KEY" to resultKey,
                    "ARG_VK_VISIBLE" to vkVisible
                )
            }
        }
    }
}
