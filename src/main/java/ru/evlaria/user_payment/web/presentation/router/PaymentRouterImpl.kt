/*
 * Navigates away from the payment page. Closing posts an empty result under the screen's request
 * key and then pops the page. Scanning a card adds the scanner fragment to the back stack in the
 * given container.
 */
package ru.evlaria.user_payment.web.presentation.router

import androidx.core.os.bundleOf
import ru.evlaria.user_payment.web.contract.PaymentDependency
import ru.evlaria.user_payment.web.contract.internal.PaymentRouter
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.viper.arch.router.AbstractPhoneRouter

/**
 * Роутер страницы оплаты: закрывает её с результатом [requestKey], сканер карты открывает поверх в
 * контейнере [containerId].
 */
internal class PaymentRouterImpl(
    private val requestKey: String,
    private val dependency: PaymentDependency,
    androidComponent: AndroidComponent,
    containerId: Int
) : AbstractPhoneRouter(androidComponent, containerId), PaymentRouter {

    override fun close() {
        // The result is set before popping, so a listener registered for requestKey gets the empty
        // bundle as the page leaves.
        androidComponent.supportFragmentManager.setFragmentResult(requestKey, bundleOf())
        popBackPressed()
    }

    /**
     * The scanner feature is optional, so the fragment handed to addFragmentWithBackStack can be
     * null.
     */
    override fun openBankCardScanner() =
        addFragmentWithBackStack(dependency.bankCardScannerFeature?.getBankCardScannerFragment(), containerId, tag = SCANNER_TAG)

    private companion object {
        // Back-stack tag under which the scanner fragment is added.
        const val SCANNER_TAG = "bank_card_scanner"
    }
}
