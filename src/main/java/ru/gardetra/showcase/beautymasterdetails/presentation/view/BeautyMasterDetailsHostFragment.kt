/*
 * Hosts the master page. onCreate reads QueueDetailsParams from the arguments and builds a store
 * factory over the plugin's interactor, network service and favorite option. It passes that
 * factory, together with a view factory, to the controller and then connects the router to the
 * proxy. The show*Error functions write a text into the layout's error field and make the field
 * visible, but they do nothing while the fragment has no view. Pages must be created through
 * newInstance, because onCreate requires the arguments it sets.
 */
package ru.gardetra.showcase.beautymasterdetails.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.queue_list_decl.QueueDetailsParams
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.beautymasterdetails.BeautyMasterDetailsPlugin
import ru.gardetra.showcase.beautymasterdetails.R
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostRouter
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostStore
import ru.gardetra.showcase.beautymasterdetails.di.createInteractor
import ru.gardetra.showcase.beautymasterdetails.presentation.controller.BeautyMasterDetailsHostController
import ru.gardetra.showcase.beautymasterdetails.presentation.router.BeautyMasterDetailsHostRouterImpl
import ru.gardetra.showcase.beautymasterdetails.store.BeautyMasterDetailsHostStoreFactory

/**
 * Страница специалиста: вкладки, избранное, корзина и запись ведёт [BeautyMasterDetailsHostController].
 */
internal class BeautyMasterDetailsHostFragment : BaseFragment() {

    /**
     * The controller and the router set at the end of onCreate share this proxy.
     */
    private val routerProxy = RouterProxy<BeautyMasterDetailsHostRouter>()
    private lateinit var controller: BeautyMasterDetailsHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val params = requireNotNull(requireArguments().getParcelable<QueueDetailsParams>(ARG_PARAMS))
        val component = BeautyMasterDetailsPlugin.singletonComponent
        // Whether the favorite button is available is taken from the plugin's customization
        // options when the page is created.
        val storeFactory = BeautyMasterDetailsHostStoreFactory(
            AndroidStoreFactory.default(),
            component.createInteractor(),
            params,
            component.appNetworkService,
            BeautyMasterDetailsPlugin.customizationOptions.favoriteEnabled
        )
        controller = BeautyMasterDetailsHostController(
            this,
            routerProxy,
            { root -> BeautyMasterDetailsHostView(root, provideStore(BeautyMasterDetailsHostStore::class) { error("no store") }, viewLifecycleOwner) },
            storeFactory,
            component.appNetworkService
        )
        // The router receives the same params and component as the store factory, so the cart and
        // catalog it opens belong to this page's company and master.
        routerProxy.setRouter(BeautyMasterDetailsHostRouterImpl(this, params, component))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.beauty_master_details_host_fragment, container, false)

    override fun onDestroy() {
        // The proxy is released before super.onDestroy.
        routerProxy.onDestroy()
        super.onDestroy()
    }

    /** Корзину (а с ней и запись) создать не удалось. */
    fun showInitCartError() = showError(getString(R.string.beauty_master_details_cart_error))

    /** Нет связи. */
    fun showNetworkError() = showError(getString(R.string.beauty_master_details_network_error))

    /** Специалиста загрузить не удалось: [message] или общий текст. */
    fun showLoadingError(message: String) =
        showError(message.ifBlank { getString(R.string.beauty_master_details_loading_error) })

    private fun showError(text: String) {
        // view is null before onCreateView and after the view is destroyed, and the lookup returns
        // null if the layout lacks the id; in either case nothing is shown. Nothing here hides the
        // field again.
        view?.findViewById<TextView>(R.id.beauty_master_details_error)?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * This key is shared by newInstance and onCreate.
         */
        private const val ARG_PARAMS = "QUEUE_DETAILS_PARAMS"

        /** Ключ результата панели входа: после входа нажатие избранного повторяется. */
        const val FAST_AUTH_RESULT_KEY = "BEAUTY_MASTER_DETAILS_FAST_AUTH_RESULT_KEY"

        /** Карточка мастера с параметрами [params]. */
        fun newInstance(params: QueueDetailsParams) = BeautyMasterDetailsHostFragment().apply {
            // The parameters are stored in the arguments Bundle so that they survive fragment
            // re-creation.
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
