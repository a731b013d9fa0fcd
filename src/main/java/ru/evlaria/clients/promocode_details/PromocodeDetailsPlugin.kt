/*
 * Registers a plugin that exposes a promocode details fragment provider and declares the
 * dependencies it needs. The Dependency builder callbacks store each supplied provider in a field
 * of this object. The DI component is built lazily from those providers on first access. The
 * single customization flag is read by the presenter when a company is clicked.
 */
package ru.evlaria.clients.promocode_details

import ru.evlaria.clients.domain.obnera_domain_google_pay_wallet.GPayWalletCommandProvider
import ru.evlaria.clients.promocode_details.contract.PromocodeDetailsFeature
import ru.evlaria.clients.promocode_details.di.PromocodeDetailsComponent
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsFragmentProvider
import ru.obnera.domain.promocode.PromocodeCommandProvider
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider

object PromocodeDetailsPlugin : BasePlugin<PromocodeDetailsPlugin.PromocodeDetailsCustomizationOptions>() {
    /**
     * Publishes PromocodeDetailsFragmentProvider, and the lambda creates a PromocodeDetailsFeature
     * to implement it.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(
            PromocodeDetailsFragmentProvider::class.java
        ) { PromocodeDetailsFeature() }
    )

    override val customizationOptions: PromocodeDetailsCustomizationOptions = PromocodeDetailsCustomizationOptions()

    /**
     * These lateinit providers are assigned only by the require callbacks in dependency, so
     * reading one before those callbacks run throws UninitializedPropertyAccessException.
     */
    lateinit var commonSingletonComponentProvider: FeatureProvider<CommonSingletonComponent>
    lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    lateinit var promocodeCommandProvider: FeatureProvider<PromocodeCommandProvider>
    lateinit var gPayWalletCommandProvider: FeatureProvider<GPayWalletCommandProvider>
    /**
     * Nullable because it is declared with optional, so it stays null when no
     * CompanyDetailsFragmentProvider is supplied.
     */
    var companyDetailsFragmentProvider: FeatureProvider<CompanyDetailsFragmentProvider>? = null

    override val dependency: Dependency = Dependency.Builder()
        .require(CommonSingletonComponent::class.java) { commonSingletonComponentProvider = it }
        .require(ContainerFrameIdProvider::class.java) { containerFrameIdProvider = it }
        .require(PromocodeCommandProvider::class.java) { promocodeCommandProvider = it }
        .require(GPayWalletCommandProvider::class.java) { gPayWalletCommandProvider = it }
        .optional(CompanyDetailsFragmentProvider::class.java) { companyDetailsFragmentProvider = it }
        .build()

    /**
     * by lazy builds the component once, on first read, so that read must come after the
     * dependency callbacks have filled the provider fields.
     */
    internal val singletonComponent: PromocodeDetailsComponent by lazy { singletonComponentInitializer() }

    /**
     * The flag is a mutable var read on every onCompanyClick, so changing it affects later clicks
     * without recreating the presenter.
     */
    data class PromocodeDetailsCustomizationOptions(var enableToCompanyAction: Boolean = true)
}
