/*
 * Registers the bank card scanner module. It exports BankCardScannerFeature, requires
 * CommonSingletonComponent and PaymentCardCommandProvider, and builds its Dagger component in
 * initialize(). The require calls receive the resolved providers through the lateinit fields, and
 * initialize() reads those fields, so it must run after dependencies are resolved. Until then,
 * reading component throws UninitializedPropertyAccessException. The exported feature creates a
 * new scanner fragment on every call.
 */
package ru.gardetra.sbis.showcase.bank_card_scanner

import androidx.fragment.app.Fragment
import ru.evlaria.user_payment.domain.payment_card.PaymentCardCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerDependency
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerFeature
import ru.gardetra.sbis.showcase.bank_card_scanner.di.BankCardScannerComponent
import ru.gardetra.sbis.showcase.bank_card_scanner.di.DaggerBankCardScannerComponent
import ru.gardetra.sbis.showcase.bank_card_scanner.presentation.view.BankCardScannerFragment

/**
 * Плагин сканера банковских карт.
 */
object BankCardScannerPlugin : BasePlugin<Unit>() {

    /**
     * The lambda returns the same feature object each time it is called.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(BankCardScannerFeature::class.java) { bankCardScannerFeature }
    )

    /**
     * Bound property references let the resolved providers reach the two lateinit fields below.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(PaymentCardCommandProvider::class.java, ::paymentCardCommandProvider)
        .build()

    override val customizationOptions = Unit

    /** Компонент модуля; собирается при инициализации плагина. */
    internal lateinit var component: BankCardScannerComponent
        /**
         * Only the plugin assigns the component, and module code just reads it.
         */
        private set

    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    private lateinit var paymentCardCommandProvider: FeatureProvider<PaymentCardCommandProvider>

    private val bankCardScannerFeature = object : BankCardScannerFeature {
        override fun getBankCardScannerFragment(): Fragment = BankCardScannerFragment()
    }

    /**
     * Each provider's get() is called here, once per initialization. The anonymous
     * BankCardScannerDependency has no body because the interface declares no members.
     */
    override fun initialize() {
        component = DaggerBankCardScannerComponent.builder()
            .commonSingletonComponent(commonSingletonComponent.get())
            .dependency(object : BankCardScannerDependency {})
            .paymentCardCommandProvider(paymentCardCommandProvider.get())
            .build()
    }
}
