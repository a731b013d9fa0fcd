/*
 * Hosts the code-request flow. onCreate reads RequestCodeConfig from the arguments and packs the
 * router, request delegate and error handler into a HostFragmentComponent. Child screens reach
 * that component through HasHostComponent. The view is a bare container whose id the router
 * targets. The first screen is shown only on a fresh start, and back presses go to the router.
 */
package ru.gardetra.sbis.auth_request_code.host.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate
import ru.gardetra.sbis.auth_request_code.host.di.HasHostComponent
import ru.gardetra.sbis.auth_request_code.host.di.HostFragmentComponent
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeHostRouter
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.common.contract.ConsentDependency
import ru.gardetra.sbis.login.common.utils.ConsentConfig
import ru.gardetra.sbis.login.common.utils.ErrorHandler
import ru.gardetra.sbis.login.obnera.auth.SabyClientsAuthPlugin
import ru.gardetra.sbis.login.common.utils.safety.FragmentCommandRunner

/**
 * Хост модуля запроса кода по настройкам [RequestCodeConfig]: открывает экран кода и держит
 * зависимости его экранов.
 */
class CodeHostFragment : BaseFragment(), HasHostComponent, ConsentDependency {

    /**
     * Null until onCreate. The setter is private, so only this fragment assigns it.
     */
    override var component: HostFragmentComponent? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws if the fragment was made without create, because the config argument is required.
        val config = requireArguments().getParcelable<RequestCodeConfig>(ARG_CONFIG)!!
        val router = CodeHostRouter(requireContext(), this, FragmentCommandRunner(this), R.id.auth_request_code_host_container)
        val delegate = CoreRequestDelegate()
        val errorHandler = ErrorHandler(requireContext().applicationContext)
        // The component captures the objects built above, so every call returns the same router,
        // delegate and handler. context() and resources() are read anew on each call, and
        // context() throws once the fragment is detached.
        component = object : HostFragmentComponent {
            override fun hostRouter(): CodeHostRouter = router
            override fun resources() = resources
            override fun requestDelegate(): RequestDelegate = delegate
            override fun context(): Context = requireContext()
            override fun requestCodeConfig() = config
            override fun errorHandler() = errorHandler
            override fun provideCloseOnBackPress() = config.closeOnBackPress
        }
        // super.onCreate runs last because restored child fragments are created there and may
        // already ask for the component.
        super.onCreate(savedInstanceState)
    }

    /**
     * The container gets this id because the router's fragment transactions place screens by it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.auth_request_code_host_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation, savedInstanceState is non-null and the restored back stack already
        // holds the screen. Showing it again would stack a duplicate.
        if (savedInstanceState == null) component!!.hostRouter().showRequestCodeScreen()
    }

    /** Соглашение, заданное приложением модулю авторизации. */
    override fun getConsentConfig(): ConsentConfig = SabyClientsAuthPlugin.customizationOptions.consentConfig ?: ConsentConfig()

    /**
     * Returns false when there is no component or the router does not handle the press, which
     * leaves the press to the caller.
     */
    override fun onBackPressed(): Boolean = component?.hostRouter()?.onBackPressed() ?: false

    companion object {
        /**
         * Key under which create stores the config and onCreate reads it back.
         */
        private const val ARG_CONFIG = "ARG_REQUEST_CODE_CONFIG"

        /** Модуль запроса кода по настройкам [config]. */
        fun create(config: RequestCodeConfig): CodeHostFragment = CodeHostFragment().apply { arguments = bundleOf(ARG_CONFIG to config) }
    }
}
