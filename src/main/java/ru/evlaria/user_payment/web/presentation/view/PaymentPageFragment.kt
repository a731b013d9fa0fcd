package ru.evlaria.user_payment.web.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.evlaria.user_payment.web.PaymentPlugin

/**
 * Страница оплаты: [PaymentWebView] со ссылкой оплаты. Возврат в магазин со страницы закрывает экран
 * и отдаёт пустой результат под ключом экрана; сканирование карты из формы открывает сканер.
 */
class PaymentPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PaymentWebView(inflater.context).apply {
            id = ru.evlaria.user_payment.web.R.id.user_payment_web_document_web_view
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            initUrl = requireArguments().getString(URL).orEmpty()
            onReturnClicked = ::close
            scanBankCardClickListener = ::openBankCardScanner
            loadUrl(initUrl)
        }

    /** Форма оплаты просит отсканировать карту: сканер поверх страницы. */
    private fun openBankCardScanner() {
        val scanner = PaymentPlugin.bankCardScannerFeature?.get()?.getBankCardScannerFragment() ?: return
        parentFragmentManager.beginTransaction().add(id, scanner).addToBackStack(null).commit()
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
