/*
 * Hosts the About tab. onCreate reads the master from the fragment arguments, then builds the
 * controller from a store factory over the plugin's interactor and a view factory, and finally
 * connects a real router to the proxy. The view is created later from the inflated layout root and
 * obtains the About store through provideStore. onDestroy releases the router proxy before the
 * fragment itself is destroyed.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.beautymasterdetails.BeautyMasterDetailsPlugin
import ru.gardetra.showcase.beautymasterdetails.R
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutRouter
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore
import ru.gardetra.showcase.beautymasterdetails.di.createInteractor
import ru.gardetra.showcase.beautymasterdetails.presentation.controller.BeautyMasterDetailsAboutController
import ru.gardetra.showcase.beautymasterdetails.presentation.router.BeautyMasterDetailsAboutRouterImpl
import ru.gardetra.showcase.beautymasterdetails.store.BeautyMasterDetailsAboutStoreFactory

/**
 * Вкладка "О специалисте" страницы специалиста: описание и галерея работ.
 */
internal class BeautyMasterDetailsAboutFragment : BaseFragment() {

    /**
     * The proxy exists from construction, so the controller can take it before the real router is
     * set at the end of onCreate.
     */
    private val routerProxy = RouterProxy<BeautyMasterDetailsAboutRouter>()
    /**
     * The controller is assigned in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: BeautyMasterDetailsAboutController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The getParcelable(String) overload is deprecated on newer Android. requireArguments
        // throws if there are no arguments, and requireNotNull throws if ARG_PARAMS is absent, so
        // the tab must be created through newInstance.
        @Suppress("DEPRECATION")
        val params = requireNotNull(requireArguments().getParcelable<BeautyMasterAboutParams>(ARG_PARAMS))
        // The plugin's singleton component supplies both the interactor and the viewer intent
        // factory.
        val component = BeautyMasterDetailsPlugin.singletonComponent
        controller = BeautyMasterDetailsAboutController(
            this,
            params,
            routerProxy,
            { root -> BeautyMasterDetailsAboutView(root, provideStore(BeautyMasterDetailsAboutStore::class) { error("no store") }, viewLifecycleOwner) },
            BeautyMasterDetailsAboutStoreFactory(AndroidStoreFactory.default(), component.createInteractor())
        )
        // The router is set only after the controller has been constructed with the proxy.
        routerProxy.setRouter(BeautyMasterDetailsAboutRouterImpl(this, component.viewerSliderIntentFactory))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.beauty_master_details_about_fragment, container, false)

    override fun onDestroy() {
        // The proxy is released before super.onDestroy, while the fragment is still in a valid
        // state.
        routerProxy.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val ARG_PARAMS = "BEAUTY_MASTER_ABOUT_PARAMS"

        /** Параметры вкладки: специалист [master]. */
        @Parcelize
        data class BeautyMasterAboutParams(val master: Queue) : Parcelable

        /** Вкладка с параметрами [params]. */
        fun newInstance(params: BeautyMasterAboutParams) = BeautyMasterDetailsAboutFragment().apply {
            // Arguments survive fragment re-creation. For that reason the master travels in the
            // Bundle as a Parcelable rather than as a constructor argument.
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
