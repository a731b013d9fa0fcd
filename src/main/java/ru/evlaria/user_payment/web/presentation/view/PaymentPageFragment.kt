package ru.evlaria.user_payment.web.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Страница оплаты: [PaymentWebView] со ссылкой оплаты. Возврат в магазин со страницы закрывает экран
 * и отдаёт пустой результат под ключом экрана.
 */
class PaymentPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaymentWebView(inflater.context).apply {
            id = ru.evlaria.user_payment.web.R.id.user_payment_web_document_web_view
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            initUrl = requireArguments().getString(URL).orEmpty()
            onReturnClicked = ::close
            loadUrl(initUrl)
        }

    private fun close() {
        parentFragmentManager.setFragmentResult(requireArguments().getString(RESULT_KEY).orEmpty(), bundleOf())
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val URL = "URL"
        private const val RESULT_KEY = "RESULT_KEY"

        /** Страница оплаты по ссылке [paymentUrl] с результатом [resultKey]. */
        fun newInstance(paymentUrl: String, resultKey: String) = PaymentPageFragment().apply {
            arguments = bundleOf(URL to paymentUrl, RESULT_KEY to resultKey)
        }
    }
}
