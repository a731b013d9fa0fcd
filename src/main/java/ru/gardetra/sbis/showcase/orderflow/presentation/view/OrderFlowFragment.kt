/*
 * Hosts the order steps. The presenter decides the step, and the router places step screens into a
 * container in this layout. For the final step the fragment hides that container and shows its own
 * list of rows and payment settings. The presenter and router are built in onCreate and live until
 * onDestroy. The view, both router proxies and the scroll subscription are bound in onViewCreated
 * and unbound in onDestroyView.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.common.data.model.base.BaseItem
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.showcase.orderflow.OrderFlowPlugin
import ru.gardetra.sbis.showcase.orderflow.R
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowView
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.showcase.orderflow.presentation.adapter.common.SubtitleListAdapter
import ru.gardetra.sbis.showcase.orderflow.presentation.presenter.OrderFlowPresenter
import ru.gardetra.sbis.showcase.orderflow.presentation.router.OrderFlowPhoneRouter
import ru.gardetra.sbis.viper.informer.InformerData
import ru.gardetra.sbis.viper.informer.InformerType
import ru.gardetra.showcase.appcommon.ui.orderflow.OrderFlowHostScreen

/**
 * Экран оформления заказа: в своём контейнере показывает экраны шагов, последний шаг - запись -
 * показывает сам.
 */
internal class OrderFlowFragment : BaseFragment(), OrderFlowHostScreen, OrderFlowView {

    /**
     * Scoped to this fragment, so step data outlives view recreation; lazy, so it is created on
     * first use in onCreate.
     */
    override val hostViewModel: OrderFlowHostViewModel by lazy { ViewModelProvider(this)[OrderFlowHostViewModel::class.java] }

    private lateinit var presenter: OrderFlowPresenter
    private lateinit var router: OrderFlowPhoneRouter
    private var scrollRequests: Disposable? = null
    private lateinit var adapter: SubtitleListAdapter

    /**
     * Missing params make requireNotNull throw at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val params = requireNotNull(requireArguments().getParcelable<OrderFlowParams>(ARG_PARAMS))
        router = OrderFlowPhoneRouter(
            OrderFlowPlugin.dependencyImpl,
            this,
            OrderFlowPlugin.containerFrameIdProvider.get().containerFrameId,
            params,
            OrderFlowPlugin.paymentSettingsProvider.get().createPaymentSettingsRouter(this)
        )
        // Built after the router, but its router proxies are connected only in onViewCreated.
        presenter = OrderFlowPresenter(
            params, hostViewModel, OrderFlowPlugin.interactor, OrderFlowPlugin.deliveryInteractor(params),
            ResourceProvider(requireContext().applicationContext), OrderFlowPlugin.paymentSettingsProvider.get()
        )
        // Payment chooser and prepayment results go to the presenter with their key; the listeners
        // follow this fragment's lifecycle.
        listOf(PaymentSettingsRouter.PAYMENT_CHOOSER_RESULT_KEY, PaymentSettingsRouter.PREPAYMENT_RESULT_KEY).forEach {
            childFragmentManager.setFragmentResultListener(it, this, presenter::onPaymentResult)
        }
        // The chosen master comes in the bundle under the same key; a missing value is ignored.
        childFragmentManager.setFragmentResultListener(QUEUE_LIST_RESULT_KEY, this) { key, bundle ->
            @Suppress("DEPRECATION")
            bundle.getParcelable<Queue>(key)?.let(presenter::onQueueChosen)
        }
    }

    /**
     * The content container takes the router's id, so the router's transactions land in this
     * layout; this must happen before any step is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_flow_fragment, container, false).also { root ->
            root.findViewById<View>(R.id.order_flow_content)?.id = router.contentContainerId
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.order_flow_back)?.setOnClickListener { presenter.onBackPressed() }
        view.findViewById<TextView>(R.id.order_flow_proceed)?.apply {
            setOnClickListener { presenter.onProceedClick() }
            // Delivery flows get their own button label.
            if (presenter.initParams.orderFlowType in DELIVERY_FLOWS) setText(R.string.order_flow_proceed_delivery)
        }
        hostViewModel.snackbar.observe(viewLifecycleOwner) { OrderFlowPlugin.globalInformerInterface.get().showGlobalInformer(it) }
        val list = view.requireViewById<RecyclerView>(R.id.order_flow_subtitle_list)
        adapter = SubtitleListAdapter(presenter.clicks, OrderFlowPlugin.paymentSettingsViewHolderProvider.get(), presenter.paymentClicks)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Scrolls to the first row whose type equals the requested one.
        scrollRequests = hostViewModel.scrollToPaymentItem.subscribe { item -> list.scrollToPosition(adapter.content.indexOfFirst { it.type == item }) }
        // Routers are connected before attachView and start, so the first step's commands find a
        // router.
        presenter.paymentRouterProxy.router = router
        presenter.routerProxy.router = router
        presenter.attachView(this)
        // start runs only on a fresh creation; after recreation, attachView alone restores the
        // shown step.
        if (savedInstanceState == null) presenter.start()
    }

    /**
     * Unbinds in reverse order of onViewCreated; the presenter and its subscriptions stay until
     * onDestroy.
     */
    override fun onDestroyView() {
        scrollRequests?.dispose()
        presenter.detachView()
        presenter.routerProxy.router = null
        presenter.paymentRouterProxy.router = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean = presenter.onBackPressed()

    override fun requestShowNextScreen() = presenter.requestShowNextScreen()

    override fun requestShowCatalogScreen() = presenter.requestShowCatalogScreen()

    override fun showStep(type: ScreenType) {
        // Does nothing before the view exists; the presenter calls it again from attachView.
        val root = view ?: return
        root.findViewById<TextView>(R.id.order_flow_title)?.setText(
            when (type) {
                // Every other step, table, certificate and payment settings included, uses the
                // payment title.
                ScreenType.CATALOG_ITEM_LIST -> R.string.order_flow_title_catalog
                ScreenType.BEAUTY_MASTER_LIST -> R.string.order_flow_title_master
                ScreenType.BOOKING_DATE_TIME_PICKER -> R.string.order_flow_title_date_time
                else -> R.string.order_flow_title_payment
            }
        )
        val isPaymentSettings = type == ScreenType.PAYMENT_SETTINGS
        // Only one of the router container and the final step's panel is visible at a time.
        root.findViewById<View>(router.contentContainerId)?.visibility = if (isPaymentSettings) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.order_flow_payment_settings)?.visibility = if (isPaymentSettings) View.VISIBLE else View.GONE
    }

    override fun showSubtitleList(items: List<BaseItem<Any>>) = adapter.setContentWithDiffUtil(items)

    /**
     * A null message leaves only the title: "Title" instead of "Title: message".
     */
    override fun showError(message: String?) =
        showMessage(listOfNotNull(getString(R.string.order_flow_create_order_error_title), message).joinToString(": "))

    override fun showMessage(message: String) {
        OrderFlowPlugin.globalInformerInterface.get().showGlobalInformer(InformerData(InformerType.FAILURE, message))
    }

    companion object {
        /** Ключ результата панели входа. */
        const val FAST_AUTH_RESULT_KEY = "ORDER_FLOW_FAST_AUTH_RESULT_KEY"

        /** Ключ результата выбора времени. */
        const val MULTI_PICKER_RESULT_KEY = "ORDER_FLOW_MULTI_PICKER_RESULT_KEY"

        /** Ключ результата выбора мастера. */
        const val QUEUE_LIST_RESULT_KEY = "ORDER_FLOW_QUEUE_LIST_RESULT_KEY"

        private const val ARG_PARAMS = "ORDER_FLOW_PARAMS"

        /** Заказы с доставкой. */
        val DELIVERY_FLOWS = setOf(OrderFlowType.FOOD_DELIVERY, OrderFlowType.SHOP_DELIVERY)

        /** Экран оформления заказа [params]. */
        fun newInstance(params: OrderFlowParams) = OrderFlowFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
