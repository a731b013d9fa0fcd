package ru.evlaria.user_payment.web

import androidx.fragment.app.Fragment
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.web.presentation.view.PaymentPageFragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerFeature

/**
 * Плагин оплаты.
 */
object PaymentPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentFragmentProvider::class.java) { paymentFragmentProvider }
    )

    override val dependency: Dependency = Dependency.Builder()
        .optional(BankCardScannerFeature::class.java) { bankCardScannerFeature = it }
        .build()

    /** Сканер карты, который открывает форма оплаты; без модуля сканера - null. */
    internal var bankCardScannerFeature: FeatureProvider<BankCardScannerFeature>? = null

    override val customizationOptions = Unit

    private val paymentFragmentProvider = object : PaymentFragmentProvider {
        override fun getPaymentFragment(paymentUrl: String, resultKey: String): Fragment =
            PaymentPageFragment.newInstance(paymentUrl, resultKey)
    }
}
