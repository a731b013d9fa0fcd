/*
 * One class serves both provider interfaces and hands out CompanyDetailsHostFragment instances
 * built from the given params.
 */
package ru.gardetra.brands.company_details.contract

import androidx.fragment.app.Fragment
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment
import ru.obnera.declaration.feature.companydetails.ui.BrandCompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy

/**
 * Страница компании бренда для главного экрана и карточка компании для других экранов (новости, покупки).
 */
internal class CompanyDetailsHostFeature : BrandCompanyDetailsFragmentProvider, CompanyDetailsFragmentProvider {

    /**
     * Delegates to the two-argument form with hasAccordion false, so both entry points build the
     * fragment the same way.
     */
    override fun getCompanyDetailsFragment(params: CompanyDetailsParamBy): Fragment = getCompanyDetailsFragment(params, false)

    /**
     * The params and flag go to newInstance unchanged.
     */
    override fun getCompanyDetailsFragment(params: CompanyDetailsParamBy, hasAccordion: Boolean): Fragment =
        CompanyDetailsHostFragment.newInstance(params, hasAccordion)
}
