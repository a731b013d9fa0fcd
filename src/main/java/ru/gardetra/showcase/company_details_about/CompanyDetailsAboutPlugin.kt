package ru.gardetra.showcase.company_details_about

import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutFragmentProvider

/**
 * Плагин информации о компании.
 */
object CompanyDetailsAboutPlugin : BasePlugin<CompanyDetailsAboutPlugin.CustomizationOptions>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(CompanyDetailsAboutFragmentProvider::class.java) { companyDetailsAboutFragmentProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = CustomizationOptions()

    private val companyDetailsAboutFragmentProvider = object : CompanyDetailsAboutFragmentProvider {
        override fun getCompanyDetailsAboutFragment(params: ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams) = androidx.fragment.app.Fragment()
    }

    /**
     * Настройки модуля.
     */
    class CustomizationOptions {
        /** Показывать ли дисконтную карту. */
        var withDiscountCard: Boolean = true

        /** Окружён ли интерфейс white label брендом. */
        var brandStyle: Boolean = false
    }
}
