/*
 * Carries out the chooser's navigation for one fragment and parent company. The city chooser is
 * built through the plugin's optional provider for parentCompanyId and shown on top in the
 * plugin's container frame. Choosing a company restarts the main activity's intent with the
 * company's UUID as a string extra.
 */
package ru.gardetra.brands.company_chain_chooser.presentation.router

import android.content.Intent
import ru.gardetra.brands.company_chain_chooser.CompanyChainChooserPlugin
import ru.gardetra.brands.company_chain_chooser.contract.internal.CompanyChainChooserRouter
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.obnera.declaration.feature.citychooser.CityChooserParams
import ru.obnera.models.model.Company
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop

/**
 * Роутер выбора компании сети: выбор города открывается поверх экрана, выбранная компания
 * передаётся главной активности интентом с её UUID СПП.
 */
internal class CompanyChainChooserRouterImpl(
    private val androidComponent: AndroidComponent,
    private val parentCompanyId: Int
) : CompanyChainChooserRouter {

    override fun toCityChooser(cityId: String, cityName: String) {
        // Without a city-chooser provider, fragment is null. setAsDefaultNeeded is false, so
        // choosing a city here is not saved as the default.
        val fragment = CompanyChainChooserPlugin.cityChooserFragmentProvider?.get()
            ?.getCityChooserFragment(CityChooserParams(setAsDefaultNeeded = false, parentCompanyId = parentCompanyId))
        androidComponent.showScreenOnTop(CompanyChainChooserPlugin.containerFrameIdProvider.get().containerFrameId, fragment, CITY_CHOOSER_TAG)
    }

    override fun chooseChainCompanyAction(company: Company) {
        // With no activity attached, the choice is dropped silently.
        val activity = androidComponent.activity ?: return
        // The main activity's intent is copied so the shared one stays unchanged. CLEAR_TOP with
        // SINGLE_TOP brings an existing main activity to the front and closes the screens above
        // it. If that activity is already running, it gets the extra through onNewIntent instead
        // of being created again.
        val intent = Intent(CompanyChainChooserPlugin.mainActivityProvider.get().mainActivityIntent)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(CHOOSE_CHAIN_COMPANY_KEY, company.uuidSpp.toString())
        activity.startActivity(intent)
    }

    private companion object {
        const val CITY_CHOOSER_TAG = "city_chooser"

        /** Ключ интента, по которому главный экран переключается на компанию сети. */
        const val CHOOSE_CHAIN_COMPANY_KEY = "CHOOSE_CHAIN_COMPANY_KEY"
    }
}
