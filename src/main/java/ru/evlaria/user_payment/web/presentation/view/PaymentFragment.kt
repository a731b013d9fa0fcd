/*
 * Shows the payment page in a PaymentWebView and wires its return and card-scan callbacks to the
 * presenter. The fragment builds its own PaymentViewComponent from its arguments and the plugin's
 * shared PaymentComponent, then takes the presenter from it. The presenter loads the link through
 * showPaymentPage when the view attaches. A router is attached to the presenter's proxy only
 * between onStart and onStop.
 */
package ru.evlaria.user_payment.web.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import ru.evlaria.user_payment.web.PaymentPlugin
import ru.evlaria.user_payment.web.contract.internal.PaymentViewContract
import ru.evlaria.user_payment.web.di.view.DaggerPaymentViewComponent
import ru.evlaria.user_payment.web.di.view.PaymentViewComponent
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment

/**
 * Страница оплаты: [PaymentWebView] со ссылкой оплаты. Возврат в магазин со страницы закрывает экран
 * и отдаёт пустой результат под ключом экрана; сканирование карты из формы открывает сканер.
 */
class PaymentFragment : BasePresenterFragment<PaymentViewContract.View, PaymentViewContract.Presenter>(),
    PaymentViewContract.View {

    /**
     * Lazy, so arguments are read on first use by inject or createPresenter. A missing URL or
     * RESULT_KEY becomes an empty string rather than null, which the Dagger builder would reject.
     */
    private val component: PaymentViewComponent by lazy {
        DaggerPaymentViewComponent.builder()
            .paymentLink(requireArguments().getString(URL).orEmpty())
            .requestKey(requireArguments().getString(RESULT_KEY).orEmpty())
            .androidComponent(this)
            .component(PaymentPlugin.paymentComponent)
            .build()
    }

    override fun inject() = component.inject(this)

    override fun createPresenter() = component.presenter

    override fun getPresenterView(): PaymentViewContract.View = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaymentWebView(inflater.context).apply {
            // A fixed id gives the web view a stable identity inside the fragment's layout.
            id = ru.evlaria.user_payment.web.R.id.user_payment_web_document_web_view
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            // Method references bind to the presenter present when the view is created.
            onReturnClicked = presenter::onReturnClicked
            scanBankCardClickListener = presenter::onScanBankCardClicked
        }

    override fun onStart() {
        super.onStart()
        // Each start takes router from the component; that binding is unscoped, so a new router is
        // built each time.
        presenter.routerProxy.router = component.router
    }

    override fun onStop() {
        // Cleared before super.onStop, so the proxy holds no router that points at a stopped
        // fragment.
        presenter.routerProxy.router = null
        super.onStop()
    }

    override fun showPaymentPage(paymentLink: String) {
        (requireView() as PaymentWebView).apply {
            // initUrl is set before loadUrl so the view knows the starting link when the load
            // begins.
            initUrl = paymentLink
            loadUrl(paymentLink)
        }
    }

    companion object {
        private const val URL = "URL"
        private const val RESULT_KEY = "RESULT_KEY"

        /** Страница оплаты по ссылке [paymentUrl] с результатом [resultKey]. */
        fun newInstance(paymentUrl: String, resultKey: String) = PaymentFragment().apply {
            // Both values travel in the arguments bundle, so a recreated fragment rebuilds its
            // component with the same link and key.
            arguments = bundleOf(URL to paymentUrl, RESULT_KEY to resultKey)
        }
    }
}
