/*
 * Registers the payment-settings feature with the plugin system. The api set publishes a
 * payment-settings provider and a view-holder provider. The dependency declaration lists eight
 * required features, and each one's provider is stored in the matching nullable internal field by
 * its require callback. The settings provider and the singleton component are lazy, so neither is
 * built before its first access.
 */
package ru.gardetra.sbis.showcase.payment_settings

import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentFragmentProvider
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsProvider
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsViewHolderProvider
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider
import ru.obnera.domain.current_order.CurrentOrderCommandProvider
import ru.obnera.domain.utils.UtilsCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.payment_settings.di.PaymentsSettingsComponent
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

/**
 * Плагин для экрана настроек способов оплаты.
 */
object PaymentSettingsPlugin : BasePlugin<Unit>() {

    /**
     * Lazy, so one instance is created on first use and then shared by every request for
     * PaymentSettingsProvider.
     */
    private val paymentSettingsProvider: PaymentSettingsProvider by lazy { createPaymentSettingsProvider() }

    /**
     * The view-holder lambda calls its factory on every invocation, unlike the settings provider,
     * which is cached.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentSettingsProvider::class.java) { paymentSettingsProvider },
        FeatureWrapper(PaymentSettingsViewHolderProvider::class.java) { createPaymentSettingsViewHolderProvider() }
    )

    /**
     * Each require callback only stores the provider it receives in the field of the same type
     * below.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .require(ContainerFrameIdProvider::class.java) { containerFrameIdProvider = it }
        .require(PaymentFragmentProvider::class.java) { paymentFragmentProvider = it }
        .require(WebViewFragmentProvider::class.java) { webViewFragmentProvider = it }
        .require(LoyaltyPaymentFragmentProvider::class.java) { loyaltyPaymentFragmentProvider = it }
        .require(CurrentOrderCommandProvider::class.java) { currentOrderCommandProvider = it }
        .require(UtilsCommandProvider::class.java) { utilsCommandProvider = it }
        .require(LoginInterface::class.java) { loginInterfaceProvider = it }
        .build()

    /**
     * Unit, because the plugin takes no customization options.
     */
    override val customizationOptions = Unit

    /**
     * These fields stay null until their require callback has run, so a read before that sees
     * null.
     */
    internal var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>? = null
    internal var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>? = null
    internal var currentOrderCommandProvider: FeatureProvider<CurrentOrderCommandProvider>? = null
    internal var loyaltyPaymentFragmentProvider: FeatureProvider<LoyaltyPaymentFragmentProvider>? = null
    internal var paymentFragmentProvider: FeatureProvider<PaymentFragmentProvider>? = null
    internal var utilsCommandProvider: FeatureProvider<UtilsCommandProvider>? = null
    internal var webViewFragmentProvider: FeatureProvider<WebViewFragmentProvider>? = null
    internal var loginInterfaceProvider: FeatureProvider<LoginInterface>? = null

    /**
     * Built on first access and kept for the lifetime of the plugin object.
     */
    internal val singletonComponent: PaymentsSettingsComponent by lazy {
        createSingletonComponent()
    }
}
