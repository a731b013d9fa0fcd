/*
 * Registers the payment card list feature with the plugin system and builds its shared Dagger
 * component. The dependency builder hands in a provider for each of five required features, and
 * each callback stores it in a lateinit field. The api set publishes
 * PaymentCardListFragmentProvider, backed by a new PaymentCardListFeature. The fragment reads
 * singletonComponent and globalInformerInterface directly, so the require callbacks must have run
 * before either is first touched; otherwise lateinit access throws
 * UninitializedPropertyAccessException.
 */
package ru.gardetra.sbis.showcase.payment_card_list

import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.domain.payment_card.PaymentCardCommandProvider
import ru.obnera.declaration.feature.payment_card_list.ui.PaymentCardListFragmentProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.payment_card_list.contract.PaymentCardListFeature
import ru.gardetra.sbis.showcase.payment_card_list.di.DaggerPaymentCardListComponent
import ru.gardetra.sbis.showcase.payment_card_list.di.PaymentCardListComponent
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

object PaymentCardListPlugin : BasePlugin<Unit>() {

    private lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>

    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>

    /**
     * Internal because the fragment reads it to show error informers; it is not passed into the
     * Dagger component.
     */
    internal lateinit var globalInformerInterface: FeatureProvider<GlobalInformerInterface>

    private lateinit var paymentCardCommandProvider: FeatureProvider<PaymentCardCommandProvider>

    private lateinit var paymentFragmentProvider: FeatureProvider<PaymentFragmentProvider>

    /**
     * Built on first access, which calls get() on four of the stored providers; later reads return
     * the same component instance.
     */
    internal val singletonComponent: PaymentCardListComponent by lazy {
        DaggerPaymentCardListComponent.factory().create(
            commonSingletonComponentProvider.get(),
            paymentFragmentProvider.get(),
            containerFrameIdProvider.get(),
            paymentCardCommandProvider.get()
        )
    }

    /**
     * Exposes one feature: a request for PaymentCardListFragmentProvider is answered with a new
     * PaymentCardListFeature.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(PaymentCardListFragmentProvider::class.java) { PaymentCardListFeature() }
    )

    override val customizationOptions: Unit = Unit

    /**
     * Each callback runs when the matching provider is supplied and fills the lateinit field that
     * singletonComponent or the fragment reads later.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(PaymentFragmentProvider::class.java) { paymentFragmentProvider = it }
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .require(ContainerFrameIdProvider::class.java) { containerFrameIdProvider = it }
        .require(PaymentCardCommandProvider::class.java) { paymentCardCommandProvider = it }
        .require(GlobalInformerInterface::class.java) { globalInformerInterface = it }
        .build()
}
