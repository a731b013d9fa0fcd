package ru.gardetra.sbis.showcase.discount_card_details

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsFragmentProvider

/**
 * Плагин карточки дисконтной карты.
 */
object DiscountCardDetailsPlugin : BasePlugin<DiscountCardDetailsPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(DiscountCardDetailsFragmentProvider::class.java) { discountCardDetailsFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    private val discountCardDetailsFragmentProvider = object : DiscountCardDetailsFragmentProvider {
        override fun getDiscountCardDetailsFragment(params: ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams) = androidx.fragment.app.Fragment()
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Доступен ли переход к информации о компании. */
        var enableToCompanyAction: Boolean = true
    }
}
