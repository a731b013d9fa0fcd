/*
 * Publishes the payment page fragment factory and, in initialize, builds the module's Dagger
 * component. The plugin requires the common singleton component, payment commands and the
 * container frame id, and can use the bank card scanner if it is present. The builder receives
 * references to the provider properties below, which must be filled before initialize reads them.
 * The fragment factory itself does not use the component. Code that reads paymentComponent must
 * run after initialize.
 */
package ru.evlaria.user_payment.web

import androidx.fragment.app.Fragment
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider
import ru.evlaria.user_payment.web.contract.PaymentDependency
import ru.evlaria.user_payment.web.di.DaggerPaymentComponent
import ru.evlaria.user_payment.web.di.PaymentComponent
import ru.evlaria.user_payment.web.presentation.view.PaymentFragment
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.network_native.apiservice.NativeApiService
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.bank_card_scanner.contract.BankCardScannerFeature
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Плагин оплаты.
 */
object PaymentPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentFragmentProvider::class.java) { paymentFragmentProvider }
    )

    /**
     * The three required features are declared with require; the scanner is declared with
     * optional, so its property can stay null.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java, ::commonSingletonComponent)
        .require(PaymentCommandProvider::class.java, ::paymentCommandProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .optional(BankCardScannerFeature::class.java, ::bankCardScannerFeature)
        .build()

    override val customizationOptions = Unit

    /** Компонент модуля; собирается при инициализации плагина. */
    internal lateinit var paymentComponent: PaymentComponent
        /**
         * Reading this before initialize throws, because lateinit has no default value.
         */
        private set

    private lateinit var commonSingletonComponent: FeatureProvider<CommonSingletonComponent>

    private lateinit var paymentCommandProvider: FeatureProvider<PaymentCommandProvider>

    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    /** Сканер карты, который открывает форма оплаты; без модуля сканера - null. */
    private var bankCardScannerFeature: FeatureProvider<BankCardScannerFeature>? = null

    private val paymentDependency = object : PaymentDependency {
        // This is a getter, so each access goes through the current scanner provider and gives
        // null whenever no scanner module was supplied.
        override val bankCardScannerFeature get() = this@PaymentPlugin.bankCardScannerFeature?.get()
    }

    private val paymentFragmentProvider = object : PaymentFragmentProvider {
        // A new fragment is created for each call, carrying the link and the result key.
        override fun getPaymentFragment(paymentUrl: String, resultKey: String): Fragment =
            PaymentFragment.newInstance(paymentUrl, resultKey)
    }

    /**
     * Every get() here resolves once, so the component keeps the container frame id read at
     * initialization; a later change in the provider does not reach it.
     */
    override fun initialize() {
        paymentComponent = DaggerPaymentComponent.builder()
            .commonSingletonComponent(commonSingletonComponent.get())
            .paymentCommandProvider(paymentCommandProvider.get())
            .apiService(NativeApiService)
            .dependency(paymentDependency)
            .containerId(containerFrameIdProvider.get().containerFrameId)
            .build()
    }
}
