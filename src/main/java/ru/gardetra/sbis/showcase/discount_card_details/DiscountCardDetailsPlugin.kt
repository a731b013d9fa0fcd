/*
 * Registers the discount card screen: it publishes a fragment provider, declares three required
 * features and one optional one, and builds the screen's component lazily from them. The
 * dependency builder is given references to the provider fields, and the lazy component reads them
 * on first use. The company action flag from CustomizationOptions is copied into the component
 * when it is built.
 */
package ru.gardetra.sbis.showcase.discount_card_details

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.showcase.discount_card_details.di.DiscountCardDetailsComponent
import ru.gardetra.sbis.showcase.discount_card_details.presentation.view.DiscountCardDetailsFragment
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsFragmentProvider
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.discount_card.DiscountCardCommandProvider

/**
 * Плагин карточки дисконтной карты.
 */
object DiscountCardDetailsPlugin : BasePlugin<DiscountCardDetailsPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DiscountCardDetailsFragmentProvider::class.java) { discountCardDetailsFragmentProvider }
    )

    /**
     * Each require or optional call pairs a feature type with the field it fills; only the company
     * details provider is optional, which is why its field is nullable.
     */
    override val dependency: Dependency = Dependency.Builder()
        .require(DiscountCardCommandProvider::class.java, ::discountCardCommandProvider)
        .require(CompanyCommandProvider::class.java, ::companyCommandProvider)
        .require(ContainerFrameIdProvider::class.java, ::containerFrameIdProvider)
        .optional(CompanyDetailsFragmentProvider::class.java, ::companyDetailsFragmentProvider)
        .build()

    /**
     * One options instance for the plugin's whole life; its flag is read once, when
     * singletonComponent is built.
     */
    override val customizationOptions = CustomizationOptions()

    private lateinit var discountCardCommandProvider: FeatureProvider<DiscountCardCommandProvider>
    private lateinit var companyCommandProvider: FeatureProvider<CompanyCommandProvider>
    private lateinit var containerFrameIdProvider: FeatureProvider<ContainerFrameIdProvider>
    /**
     * Stays null when no company details feature is given; the component then receives null for
     * it.
     */
    private var companyDetailsFragmentProvider: FeatureProvider<CompanyDetailsFragmentProvider>? = null

    /** Компонент экрана карты из полученных фич; строится при первом открытии карты. */
    internal val singletonComponent: DiscountCardDetailsComponent by lazy {
        // Runs once, on first access, and the result is kept, so options changed later are not
        // seen; reading a lateinit provider that was never set throws
        // UninitializedPropertyAccessException.
        DiscountCardDetailsComponent(
            discountCardCommandProvider.get().wrapper,
            companyCommandProvider.get().wrapper,
            companyDetailsFragmentProvider?.get(),
            containerFrameIdProvider.get().containerFrameId,
            customizationOptions.enableToCompanyAction
        )
    }

    private val discountCardDetailsFragmentProvider = object : DiscountCardDetailsFragmentProvider {
        // Each request gets a new fragment made from the given params.
        override fun getDiscountCardDetailsFragment(params: DiscountCardDetailsParams) = DiscountCardDetailsFragment.newInstance(params)
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Доступен ли переход к информации о компании. */
        var enableToCompanyAction: Boolean = true
    }
}
